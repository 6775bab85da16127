/*
 * Binds an image-promotion view model to a layout with a toolbar view, a video recycler view and
 * an included loading screen. Setting the view model, or a change in the LiveData that its
 * getHomeModules returns, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * reads the current Resource status and tells the included loader whether it equals LOADING. Bits:
 * 0x1 is the observed LiveData changing, 0x2 is a new view model, and 0x4 is invalidateAll. Each
 * flag update is made under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.data2.Resource;
import app.viewmodel.ImagePromotionViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

public class ArticleElementsBinding extends ArticleElementsBindingBase {

    /**
     * Slot 0 (the root) includes loader_screen, whose binding lands in slot 2 of the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids without binding expressions to slots, so the toolbar goes to slot 1 and the
     * recycler to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots, 0 to 3, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {2},
            new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbarImagePromotion, 1);
        sViewsWithIds.put(R.id.recyclerArticleElements, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // includes
    private final LoadingBinding includedLayout2;

    public ArticleElementsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 4-element array: 0 root ConstraintLayout, 1
        // toolbar, 2 loader binding, 3 recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleElementsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed LiveData, tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.daltafen.ui.view.custom.VideoRecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includedLayout2 = (LoadingBinding) bindings[2];
        // Makes the included loader binding a child of this one, so it is driven through this
        // binding's passes.
        setContainedBinding(this.includedLayout2);
        setRootTag(root);
        // Starts with every input marked dirty so that the first pass binds the loader state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit; because executeBindings
                // tests mask 0x7, this single bit is enough to redo everything.
                mDirtyFlags = 0x4L;
        }
        // The included loader must be invalidated on its own, or its views would keep stale
        // values.
        includedLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included loader counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 53, the view model, is accepted; any other id returns false so the
            // caller knows it was not handled.
            if (53 == variableId) {
                setViewModel((ImagePromotionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImagePromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model reference changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        // Schedules executeBindings rather than binding at once, so several changes fold into one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onElementsChanged((androidx.lifecycle.MutableLiveData<Resource<List<BaseHomeModuleViewModel>>>) object, fieldId);
        }
        return false;
    }
    private boolean onElementsChanged(androidx.lifecycle.MutableLiveData<Resource<List<BaseHomeModuleViewModel>>> ElementsLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which triggers a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a change during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelElementsLiveDataLoading = false;
        ImagePromotionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                        // read viewModel.elementsLiveData
                        LiveData<Resource<List<BaseHomeModuleViewModel>>> viewModelElementsLiveData = null;
                        // read viewModel.elementsLiveData.getValue()
                        Resource<List<BaseHomeModuleViewModel>> viewModelElementsLiveDataValue = null;
                        // read viewModel.elementsLiveData.getValue().status
                        ResourceState viewModelElementsLiveDataValueStatus = null;
                        // read viewModel.elementsLiveData.getValue().status == com.daltafen.ui.state.ResourceState.LOADING
                        boolean viewModelElementsLiveDataValueStatusEnumLoading = false;

                        if (viewModel != null) {
                            // read viewModel.getElementsLiveData()
                            viewModelElementsLiveData = viewModel.getHomeModules();
                        }
                        // Re-points local field 0 at the current LiveData and drops the old one; a
                        // null view model registers null, which stops observing.
                        updateLiveDataRegistration(0, viewModelElementsLiveData);


                        if (viewModelElementsLiveData != null) {
                            // read viewModel.elementsLiveData.getValue()
                            viewModelElementsLiveDataValue = viewModelElementsLiveData.getValue();
                        }


                        if (viewModelElementsLiveDataValue != null) {
                            // read viewModel.elementsLiveData.getValue().status
                            viewModelElementsLiveDataValueStatus = viewModelElementsLiveDataValue.getStatus();
                        }


                        // A null at any step leaves status null, so loading is false: with no view
                        // model, or no value yet, the loader gets false.
                        viewModelElementsLiveDataValueStatusEnumLoading = (viewModelElementsLiveDataValueStatus) == (com.daltafen.ui.state.ResourceState.LOADING);
                        // read viewModel.elementsLiveData.getValue().status == com.daltafen.ui.state.ResourceState.LOADING ? true : false
                        viewModelElementsLiveDataLoading = ((viewModelElementsLiveDataValueStatusEnumLoading) ? (true) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.includedLayout2.setLoading(viewModelElementsLiveDataLoading);
        }
        // Runs the loader's own pending bindings now, inside this pass.
        executeBindingsOn(includedLayout2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its LiveData.
        includedLayout2.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
