/*
 * Binds a food orders list whose recycler data, loading indicator and failure view come from three
 * view models and three observed LiveData fields. Each setter and each LiveData change sets its
 * own bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits, then
 * uses bit masks so that only values depending on changed inputs are recomputed. The restaurant
 * list from RestaurantFilterViewModel fills the recycler, and the action state of
 * FoodBeverageViewModel drives the loader. The failure include is selected when either that action
 * state or the FoodOrdersViewModel orders result is an error, and both includes then run their own
 * passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import model.ListItem;
import app.model.PurchaseOrder;
import app.viewmodel.FoodBeverageViewModel;
import app.viewmodel.RestaurantFilterViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.FoodOrdersViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

public class FoodOrdersBindingImpl extends FoodOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(4);
        // The root layout holds two includes: loader_screen in slot 2 and load_content_failed in
        // slot 3. Of the four slots in all, slot 1 is the recycler and slot 0 the root.
        includedLayouts.setIncludes(0,
                new String[] {"loader_screen", "load_content_failed"},
                new int[] {2, 3},
                new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        // No view is found by id alone; each one is reached through the tags that mapBindings
        // reads.
        sparseViewIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderBinding;
    @Nullable
    private final SelectableRowBinding loadFailedBinding;

    /**
     * The bits are: 0x1 orders LiveData, 0x2 restaurant list LiveData, 0x4 action state LiveData,
     * 0x8 FoodOrdersViewModel, 0x10 RestaurantFilterViewModel, 0x20 FoodBeverageViewModel and 0x40
     * full invalidation. 0x80 and 0x100 are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings (0x52, 0x6d, 0x64), so assigning it
            // alone still rebinds everything.
            dirtyFlags = 0x40L;
        }
        loaderBinding.invalidateAll();
        loadFailedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        if (loadFailedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setFoodOrdersViewModel((FoodOrdersViewModel) variable);
        }
        else if (54 == variableId) {
            setFoodOrdersItem((RestaurantFilterViewModel) variable);
        }
        else if (53 == variableId) {
            setFoodOrderItem((FoodBeverageViewModel) variable);
        }
        else {
            // Ids other than 34, 54 and 53 are not variables of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their LiveData observation follows this binding's
        // lifecycle.
        loadFailedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field numbers match the updateLiveDataRegistration calls in executeBindings: 0
        // is the orders result, 1 the restaurant list and 2 the action state. The superclass was
        // told there are 3.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((MutableLiveData<Resource<List<PurchaseOrder>>>) object, fieldId);
            case 1 :
                return onOptionsChanged((MutableLiveData<List<ListItem>>) object, fieldId);
            case 2 :
                return onLoadingStateChanged((MediatorLiveData<Resource<Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(MutableLiveData<Resource<List<PurchaseOrder>>> ItemsLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with fieldId 0; the two handlers below follow the same
            // pattern for 0x2 and 0x4.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onOptionsChanged(MutableLiveData<List<ListItem>> OptionsLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingStateChanged(MediatorLiveData<Resource<Unit>> LoadingStateLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public FoodOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }
    private FoodOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, and slot 1 becomes the superclass's foodList
        // recycler.
        super(bindingComponent, root, 3, (RecyclerView) bindings[1]
        );
        // Tags are cleared once mapBindings has used them to locate the views.
        foodList.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[2];
        setContainedBinding(this.loaderBinding);
        this.loadFailedBinding = (SelectableRowBinding) bindings[3];
        setContainedBinding(this.loadFailedBinding);


        setRootTag(root);
        // Setting 0x40 makes the first pass compute every value.
        invalidateAll();
    }

    @Override
    public void setFoodOrdersViewModel(@Nullable FoodOrdersViewModel FoodOrdersViewModel) {
        this.mFoodOrdersViewModel = FoodOrdersViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Each setter notifies with the same id that setVariable maps to it: 34 here, then 54 and
        // 53 in the two setters below.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFoodOrdersItem(@Nullable RestaurantFilterViewModel FoodOrdersItem) {
        this.mFoodOrdersItem = FoodOrdersItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setFoodOrderItem(@Nullable FoodBeverageViewModel FoodOrderItem) {
        this.mFoodOrderItem = FoodOrderItem;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a change that arrives during this
            // pass set new bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Resource<List<PurchaseOrder>>> foodOrdersViewModelOrdersResult = null;
        Resource<List<PurchaseOrder>> foodOrdersViewModelOrdersResultValue = null;
        Resource<Unit> foodOrderItemActionStateValue = null;
        ResourceState foodOrderItemActionStateValueStatus = null;
        LiveData<Resource<Unit>> foodOrderItemActionState = null;
        List<ListItem> foodOrdersItemMobileRestaurants = null;
        boolean foodOrderItemActionStateIsError = false;
        boolean androidxDatabindingViewDataBindingBooleanUnbox = false;
        boolean foodOrderItemActionStateIsLoading = false;
        LiveData<List<ListItem>> foodOrdersItemMobileRestaurants1 = null;
        boolean foodOrdersViewModelOrdersResultIsError = false;
        RestaurantFilterViewModel mFoodOrdersItem = this.mFoodOrdersItem;
        FoodOrdersViewModel mFoodOrdersViewModel = this.mFoodOrdersViewModel;
        FoodBeverageViewModel mFoodOrderItem = this.mFoodOrderItem;

        // 0x52 is 0x40 | 0x10 | 0x2, so the restaurant list is recomputed only on a full
        // invalidation, a new filter view model or a change in its LiveData.
        if ((dirtyFlags & 0x52L) != 0) {
                if (mFoodOrdersItem != null) {
                    // read mFoodOrdersItem.mobileRestaurants
                    foodOrdersItemMobileRestaurants1 = mFoodOrdersItem.getMobileRestaurants();
                }
                // The list is registered as local field 1 so that its updates come back through
                // onOptionsChanged.
                updateLiveDataRegistration(1, foodOrdersItemMobileRestaurants1);


                if (foodOrdersItemMobileRestaurants1 != null) {
                    // read mFoodOrdersItem.mobileRestaurants.getValue()
                    foodOrdersItemMobileRestaurants = foodOrdersItemMobileRestaurants1.getValue();
                }
            }
        // 0x6d is 0x40 | 0x20 | 0x8 | 0x4 | 0x1. The orders bits are included because the failure
        // flag also depends on the orders result, even though the action state itself only changes
        // with 0x20 or 0x4.
        if ((dirtyFlags & 0x6dL) != 0) {
                if (mFoodOrderItem != null) {
                    // read mFoodOrderItem.actionState
                    foodOrderItemActionState = mFoodOrderItem.getActionState();
                }
                updateLiveDataRegistration(2, foodOrderItemActionState);


                if (foodOrderItemActionState != null) {
                    // read mFoodOrderItem.actionState.getValue()
                    foodOrderItemActionStateValue = foodOrderItemActionState.getValue();
                }

                if (foodOrderItemActionStateValue != null) {
                    // read mFoodOrderItem.actionState.getValue().getStatus()
                    foodOrderItemActionStateValueStatus = foodOrderItemActionStateValue.getStatus();
                }

                // Loading needs a bit from 0x64 (0x40 | 0x20 | 0x4). If only orders bits changed,
                // this stays false, but the loader update below is skipped under the same mask, so
                // the displayed state is kept.
                foodOrderItemActionStateIsLoading = (dirtyFlags & 0x64L) != 0 && foodOrderItemActionStateValueStatus == ResourceState.LOADING;
                // A missing view model, LiveData or value leaves the status null, which counts as
                // neither loading nor error.
                foodOrderItemActionStateIsError = foodOrderItemActionStateValueStatus == ResourceState.ERROR;

                // 0x100: the action failed; 0x80: the orders result still has to be checked
                if((dirtyFlags & 0x6dL) != 0) {
                    // An error in the action state already decides the failure flag, so the orders
                    // result is skipped; otherwise 0x80 asks for it to be read.
                    if (foodOrderItemActionStateIsError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        // For example, action status SUCCESS with orders status ERROR sets 0x80, this block runs
        // and the failure flag becomes true. Action status ERROR sets only 0x100, this block is
        // skipped and the flag is true without reading the orders.
        if ((dirtyFlags & 0x80L) != 0) {
                if (mFoodOrdersViewModel != null) {
                    // read mFoodOrdersViewModel.ordersResult
                    foodOrdersViewModelOrdersResult = mFoodOrdersViewModel.getOrdersResult();
                }
                // The orders result is registered as local field 0 so that its updates reach
                // onItemsChanged.
                updateLiveDataRegistration(0, foodOrdersViewModelOrdersResult);


                if (foodOrdersViewModelOrdersResult != null) {
                    // read mFoodOrdersViewModel.ordersResult.getValue()
                    foodOrdersViewModelOrdersResultValue = foodOrdersViewModelOrdersResult.getValue();
                }


                // read mFoodOrdersViewModel.ordersResult.getValue().getStatus()
                foodOrdersViewModelOrdersResultIsError = (foodOrdersViewModelOrdersResultValue != null ? foodOrdersViewModelOrdersResultValue.getStatus() : null) == ResourceState.ERROR;
            }
        if ((dirtyFlags & 0x6dL) != 0) {
                // This is a logical or of the two error flags.
                androidxDatabindingViewDataBindingBooleanUnbox = foodOrderItemActionStateIsError ? true : foodOrdersViewModelOrdersResultIsError;
            }
        if ((dirtyFlags & 0x52L) != 0) {
                // The list passed here is null when the filter view model, its LiveData or its
                // value is absent.
                GSWBindingAdapters.setRecyclerViewData(this.foodList, foodOrdersItemMobileRestaurants);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.loaderBinding.setLoading(foodOrderItemActionStateIsLoading);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // The failure include's selected variable carries the combined error flag.
            this.loadFailedBinding.setSelected(androidxDatabindingViewDataBindingBooleanUnbox);
        }
        // The includes run their pending bindings now so the values set above apply in this same
        // pass.
        executeBindingsOn(loaderBinding);
        executeBindingsOn(loadFailedBinding);
    }
}
