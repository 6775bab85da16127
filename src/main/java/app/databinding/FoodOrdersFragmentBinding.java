/*
 * Binds a food-orders view model to a screen with a divider, an orders list, an empty-state text,
 * a container holding an included details layout, and a root-level loading screen. Three LiveData
 * values are observed as local fields 0 to 2: tip amount, orders result and expand-icon
 * visibility. The included details binding is local field 3. Each change sets its own dirty bit.
 * executeBindings reads only the LiveData whose bit, the view-model bit 0x10 or the full-refresh
 * bit 0x20 is set. It then updates the views from them: loader state, list data, the visibility of
 * the list, container and empty text, and the divider's alpha and visibility. Flag updates are
 * made under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.PurchaseOrder;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

public class FoodOrdersFragmentBinding extends FoodOrdersFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the root (slot 0) includes loader_screen at slot 6, and the
        // FrameLayout at slot 5 includes the details layout at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {6},
            new int[] {R.layout.loader_screen});
        sIncludes.setIncludes(5, 
            new String[] {"fragment_utility_tray_food_details"},
            new int[] {7},
            new int[] {R.layout.fragment_utility_tray_food_details});
        // Every referenced view carries a binding expression or include, so no id-only map is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // includes
    private final LoadingBinding includedLayout6;

    public FoodOrdersFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 emptyView, 2 recyclerView, 3 empty-state TextView, 4 divider, 5
        // container, 6 loader binding, 7 details binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FoodOrdersFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers the three LiveData values plus the included details binding;
        // the views are handed to the base class in the order divider, container, recyclerView,
        // emptyView, details.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (FoodDetailsBinding) bindings[7]
            );
        this.divider.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.includedLayout6 = (LoadingBinding) bindings[6];
        // Both included bindings are made children of this one so that they are driven from its
        // passes.
        setContainedBinding(this.includedLayout6);
        setContainedBinding(this.loaderInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x20, which every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x30) contains, so a single bit rebinds every view.
                mDirtyFlags = 0x20L;
        }
        includedLayout6.invalidateAll();
        loaderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts.
        if (includedLayout6.hasPendingBindings()) {
            return true;
        }
        if (loaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 34, the view model, is accepted.
            if (34 == variableId) {
                setViewModel((com.daltafen.ui.viewmodel.FoodOrdersViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.daltafen.ui.viewmodel.FoodOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every section mask, so a new view model re-reads all three
            // LiveData values and re-registers them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration indexes: 0 tip amount, 1 orders
        // result, 2 expand-icon visibility; 3 is the included details binding.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onItemsChanged((androidx.lifecycle.MutableLiveData<Resource<List<PurchaseOrder>>>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onDetailsChanged((FoodDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ProgressLiveData, int fieldId) {
        // Each handler sets its own bit only for fieldId 0 and returns true so that a rebind
        // follows; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.MutableLiveData<Resource<List<PurchaseOrder>>> ItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChanged(FoodDetailsBinding Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that a change during the pass schedules a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltafen.ui.viewmodel.FoodOrdersViewModel viewModel = mViewModel;
        int viewModelItemsLiveDataDataSize = 0;
        ResourceState viewModelItemsLiveDataStatus = null;
        List<PurchaseOrder> viewModelItemsLiveDataData = null;
        boolean viewModelItemsLoading = false;
        boolean viewModelItemsNotEmpty = false;
        boolean viewModelItemsEmpty = false;
        int viewModelVisibilityLiveDataValue = 0;
        float viewModelProgressLiveDataValue = 0f;
        // 0x37 joins the three LiveData bits with the view-model and full-refresh bits; each inner
        // block narrows to its own source.
        if ((dirtyFlags & 0x37L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.tipAmount
                        LiveData<java.lang.Float> viewModelProgressLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.getTipAmount()
                            viewModelProgressLiveData = viewModel.getTipAmount();
                        }
                        // Re-points local field 0 at the current LiveData; a null view model
                        // registers null and stops observing.
                        updateLiveDataRegistration(0, viewModelProgressLiveData);
                        // safeUnbox turns a missing value into 0f, which the divider later
                        // receives as its alpha.
                        viewModelProgressLiveDataValue = ViewDataBinding.safeUnbox(viewModelProgressLiveData != null ? viewModelProgressLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.ordersResult
                        LiveData<Resource<List<PurchaseOrder>>> viewModelItemsLiveData = null;
                        // read viewModel.ordersResult.getValue()
                        Resource<List<PurchaseOrder>> viewModelItemsLiveDataValue = null;
                        if (viewModel != null) {
                            // read viewModel.getOrdersResult()
                            viewModelItemsLiveData = viewModel.getOrdersResult();
                        }
                        updateLiveDataRegistration(1, viewModelItemsLiveData);


                        if (viewModelItemsLiveData != null) {
                            viewModelItemsLiveDataValue = viewModelItemsLiveData.getValue();
                        }


                        if (viewModelItemsLiveDataValue != null) {
                            viewModelItemsLiveDataData = viewModelItemsLiveDataValue.getData();
                            viewModelItemsLiveDataStatus = viewModelItemsLiveDataValue.getStatus();
                        }


                        if (viewModelItemsLiveDataData != null) {
                            // A null list, from no value or no data, leaves the size at 0 and so
                            // counts as empty.
                            viewModelItemsLiveDataDataSize = viewModelItemsLiveDataData.size();
                        }
                    viewModelItemsLoading = viewModelItemsLiveDataStatus == ResourceState.LOADING;
                    viewModelItemsNotEmpty = viewModelItemsLiveDataDataSize > 0;
                    // Empty and not-empty are opposites here; for example, 3 orders give notEmpty
                    // true and empty false.
                    viewModelItemsEmpty = viewModelItemsLiveDataDataSize < 1;

                    if (viewModelItemsEmpty) {
                        // Bits 0x80 (empty) and 0x40 (not empty) live only in this local copy,
                        // never in mDirtyFlags, and exist for this pass alone.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.expandIconVisibility
                        LiveData<java.lang.Integer> viewModelVisibilityLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.getExpandIconVisibility()
                            viewModelVisibilityLiveData = viewModel.getExpandIconVisibility();
                        }
                        updateLiveDataRegistration(2, viewModelVisibilityLiveData);
                    // A missing value unboxes to 0, which equals View.VISIBLE.
                    viewModelVisibilityLiveDataValue = ViewDataBinding.safeUnbox(viewModelVisibilityLiveData != null ? viewModelVisibilityLiveData.getValue() : null);
                }
        }
        // the empty text is shown only when the list is empty and nothing is loading
        boolean viewModelItemsEmptyNotLoading = (dirtyFlags & 0x80L) != 0 && viewModelItemsLiveDataStatus != ResourceState.LOADING;
        // Reads as (orders bits dirty && empty) ? notLoading : false. For example, with 0 orders
        // and status LOADING the text stays hidden; with 0 orders and any other status it shows;
        // with 3 orders it stays hidden.
        boolean emptyTextVisible = (dirtyFlags & 0x32L) != 0 && viewModelItemsEmpty ? viewModelItemsEmptyNotLoading : false;

        // The alpha is set only on SDK 11 and later, because View.setAlpha is not available below
        // that.
        if ((dirtyFlags & 0x31L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.divider.setAlpha(viewModelProgressLiveDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.divider.setVisibility(viewModelVisibilityLiveDataValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.includedLayout6.setLoading(viewModelItemsLoading);
            this.mboundView3.setVisibility(GSWBindingAdapters.booleanToVisibility(emptyTextVisible));
            // The container and the recycler both follow notEmpty, so they show and hide together,
            // the opposite of the empty-state text.
            this.container.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelItemsNotEmpty));
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, viewModelItemsLiveDataData);
            this.recyclerView.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelItemsNotEmpty));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The details binding gets the same view model, but only when the view-model or
            // full-refresh bit is set.
            this.loaderInclude.setViewModel(viewModel);
        }
        // Flushes both included bindings inside this pass, after their inputs have been set above.
        executeBindingsOn(includedLayout6);
        executeBindingsOn(loaderInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so that their LiveData observers follow the
        // same lifecycle.
        includedLayout6.setLifecycleOwner(lifecycleOwner);
        loaderInclude.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
