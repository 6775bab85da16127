/*
 * Binds a featured-events category screen to a FeaturedEventsAndCategoriesViewModel and to three
 * included child bindings. The result LiveData fills the list and, through its Resource status,
 * drives the loading and error children. The title LiveData feeds the header label, and a plain
 * hasDescription flag sets the header flag and the container's visibility. executeBindings
 * snapshots dirtyFlags, updates the views whose masks match, then runs each child's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are passed down to the children
 * so they stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.data2.Resource;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

public class FeaturedEventsBinding extends CategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Slot 0, the root FrameLayout, holds the loader_screen and load_content_failed includes
        // at slots 4 and 5. Slot 1, the LinearLayout, holds layout_sponsored_by at slot 3. The
        // scroll view is found by id as slot 6, giving 7 slots in all.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0
            , new String[] {"loader_screen", "load_content_failed"}
            , new int[] {4, 5}
            , new int[] {R.layout.loader_screen,
                R.layout.load_content_failed});
        includes.setIncludes(1
            , new String[] {"layout_sponsored_by"}
            , new int[] {3}
            , new int[] {R.layout.layout_sponsored_by});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.featured_events_nested_scrollview, 6);
    }

    /**
     * Bits of pending work: 0x1 for the result LiveData, 0x2 for the header child, 0x4 for the
     * title LiveData, 0x8 for the view model and 0x10 for a full invalidation. The initial -1
     * becomes 0x10 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout container2;
    @Nullable
    private final LoadingBinding sponsoredBinding;
    @Nullable
    private final SelectableRowBinding loaderBinding;

    public FeaturedEventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private FeaturedEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: the result LiveData (0), the header binding (1) and the
        // title LiveData (2).
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (FlagLabelBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        setContainedBinding(this.header);
        this.container2 = (android.widget.FrameLayout) bindings[0];
        this.container2.setTag(null);
        this.list.setTag(null);
        // Slots 4 and 5 are the two layouts included in the root; each is cast and attached as a
        // child binding.
        this.sponsoredBinding = (LoadingBinding) bindings[4];
        setContainedBinding(this.sponsoredBinding);
        this.loaderBinding = (SelectableRowBinding) bindings[5];
        setContainedBinding(this.loaderBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind here also refreshes everything they
        // show.
        header.invalidateAll();
        sponsoredBinding.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, because executeBindings runs the children's bindings
        // as its last step.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (sponsoredBinding.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 53 is known here; any other id returns false without touching state.
        if (53 == variableId) {
            setViewModel((com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model re-reads the result, the description
            // flag and the title, and re-registers both LiveData sources.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the children observe their own LiveData under the same
        // lifecycle as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.sponsoredBinding.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onResourceChanged((androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.viewmodel.EventCardViewModel>>>) object, fieldId);
            case 1 :
                return onSponsoredChanged((FlagLabelBinding) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onResourceChanged(androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.viewmodel.EventCardViewModel>>> ViewModelfeaturedEventsResult, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit and requests a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSponsoredChanged(FlagLabelBinding ViewModelheader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelcategoryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass survive to
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelGetFeaturedEventsResultDataStatusLOADING = false;
        boolean viewModelHasDescription = false;
        java.lang.String viewModelCategoryTitleGet = null;
        com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCategoryTitle = null;
        Resource viewModelFeaturedEventsResultDataInstanceofResourceViewModelFeaturedEventsResultDataNull = null;
        boolean viewModelFeaturedEventsResultDataStatusERROR = false;
        java.util.List<app.viewmodel.EventCardViewModel> viewModelFeaturedEventsResultDataData = null;
        androidx.lifecycle.LiveData<Resource<java.util.List<app.viewmodel.EventCardViewModel>>> viewModelFeaturedEventsResult = null;
        ResourceState viewModelFeaturedEventsResultDataStatus = null;

        // 0x1d is the union of the three masks below: 0x19, 0x18 and 0x1c.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featuredEventsResult
                        viewModelFeaturedEventsResult = viewModel.getFeaturedEventsResult();
                    }
                // This replaces whatever slot 0 observed before, so the result LiveData of a
                // replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelFeaturedEventsResult);


                if (viewModelFeaturedEventsResult != null) {
                    // read viewModel.featuredEventsResult.getValue()
                    viewModelFeaturedEventsResultDataInstanceofResourceViewModelFeaturedEventsResultDataNull = (viewModelFeaturedEventsResult.getValue());
                }


                // With no Resource yet, data and status stay null, so both comparisons below give
                // false and the list receives null.
                if (viewModelFeaturedEventsResultDataInstanceofResourceViewModelFeaturedEventsResultDataNull != null) {
                    // read viewModel.featuredEventsResult.getValue().data
                    viewModelFeaturedEventsResultDataData = (java.util.List<app.viewmodel.EventCardViewModel>) viewModelFeaturedEventsResultDataInstanceofResourceViewModelFeaturedEventsResultDataNull.getData();
                    // read viewModel.featuredEventsResult.getValue().status
                    viewModelFeaturedEventsResultDataStatus = viewModelFeaturedEventsResultDataInstanceofResourceViewModelFeaturedEventsResultDataNull.getStatus();
                }


                // read viewModel.featuredEventsResult.getValue().status == ResourceState.ERROR
                viewModelFeaturedEventsResultDataStatusERROR = (viewModelFeaturedEventsResultDataStatus) == (ResourceState.ERROR);
                // read viewModel.featuredEventsResult.getValue().status == ResourceState.LOADING
                viewModelGetFeaturedEventsResultDataStatusLOADING = (viewModelFeaturedEventsResultDataStatus) == (ResourceState.LOADING);
            }
            // hasDescription is a plain getter, not LiveData, so it is refreshed only when the
            // view model is set or everything is invalidated (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasDescription()
                        viewModelHasDescription = viewModel.getHasDescription();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.categoryTitle
                        viewModelCategoryTitle = viewModel.getCategoryTitle();
                    }
                updateLiveDataRegistration(2, viewModelCategoryTitle);


                if (viewModelCategoryTitle != null) {
                    // read viewModel.categoryTitle.getValue()
                    viewModelCategoryTitleGet = viewModelCategoryTitle.getValue();
                }
            }
        }
        // Example: a LOADING status sets the loading child to true and the selected child to
        // false, ERROR does the reverse, and any other or null status clears both.
        if ((dirtyFlags & 0x19L) != 0) {

            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.list, viewModelFeaturedEventsResultDataData);
            this.sponsoredBinding.setLoading(viewModelGetFeaturedEventsResultDataStatusLOADING);
            this.loaderBinding.setSelected(viewModelFeaturedEventsResultDataStatusERROR);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label is null when the view model, the title LiveData or its value is null.
            this.header.setLabel(viewModelCategoryTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.header.setFlag(viewModelHasDescription);
            // The container's visibility comes from the same flag through booleanToVisibility.
            this.container.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(viewModelHasDescription));
        }
        // The children run last so the values just pushed into them are applied in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(sponsoredBinding);
        executeBindingsOn(loaderBinding);
    }
}
