/*
 * Drives an ordering screen from three view models. A list of ListItem rows from orderStatusModel
 * fills the RecyclerView. The status of ordersModel's action state drives an included loader. An
 * included row is marked selected when either that action or vm's orders request has ERROR status.
 * Setters and the three LiveData callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes the bits under the lock and recomputes only the groups whose masks they
 * touch. The bits are 0x1 restaurants LiveData, 0x2 orders result, 0x4 action state, 0x8 vm, 0x10
 * orderStatusModel, 0x20 ordersModel and 0x40 full invalidation; 0x80 and 0x100 are set only
 * inside executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.PurchaseOrder;
import app.viewmodel.FoodBeverageViewModel;
import app.viewmodel.RestaurantFilterViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.FoodOrdersViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;
import model.ListItem;

public class FragmentFoodInPersonOrderingBindingImpl extends FragmentFoodInPersonOrderingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two layouts are included in the root: loader_screen at slot 2 and load_content_failed at
        // slot 3, out of four slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"loader_screen", "load_content_failed"},
                new int[] {2, 3},
                new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mRoot;

    @Nullable
    private final LoadingBinding mboundView2;

    @Nullable
    private final SelectableRowBinding mboundView3;
    private long mDirtyFlags = -1L;

    public FragmentFoodInPersonOrderingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1, which is vm's ordersResult LiveData. Bit 0x2 belongs to the 0x6e
     * mask, so a new value recomputes the failure flag.
     */
    private boolean onChangeResourceItems(MutableLiveData<Resource<List<PurchaseOrder>>> ResourceItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, the restaurants LiveData. Bit 0x1 falls only within the 0x51 mask,
     * which refills the list.
     */
    private boolean onChangeOrderList(MutableLiveData<List<ListItem>> OrderList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2, the action state LiveData. Bit 0x4 sits in both 0x64, which updates
     * the loader, and 0x6e, which updates the failure row.
     */
    private boolean onChangeSubmitResult(MediatorLiveData<Resource<Unit>> SubmitResult, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FoodOrdersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property ids 34, 53 and 54 match the ids that setVariable dispatches.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOrdersModel(@Nullable FoodBeverageViewModel OrdersModel) {
        this.ordersModel = OrdersModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setOrderStatusModel(@Nullable RestaurantFilterViewModel OrderStatusModel) {
        this.orderStatusModel = OrderStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FoodOrdersViewModel vm = viewModel;
        RestaurantFilterViewModel orderStatusModel = this.orderStatusModel;
        FoodBeverageViewModel ordersModel = this.ordersModel;
        List<ListItem> value = null;
        boolean submitValueLoading = false;
        boolean submitValueError = false;
        boolean loadFailed = false;

        // 0x51 combines invalidation, orderStatusModel and the restaurants LiveData, which are the
        // only inputs of the list.
        if ((dirtyFlags & 0x51L) != 0) {
            LiveData<List<ListItem>> orderStatusModelInPersonRestaurants = null;
            if(orderStatusModel != null) {
                // read orderStatusModel.inPersonRestaurants
                orderStatusModelInPersonRestaurants = orderStatusModel.getInPersonRestaurants();
            }
            updateLiveDataRegistration(0, orderStatusModelInPersonRestaurants);

            if(orderStatusModelInPersonRestaurants != null) {
                // read orderStatusModel.inPersonRestaurants.getValue()
                value = orderStatusModelInPersonRestaurants.getValue();
            }
        }
        // 0x6e covers ordersModel, its action state, vm, vm's orders result and invalidation,
        // because the failure flag combines both resources.
        if ((dirtyFlags & 0x6eL) != 0) {
            LiveData<Resource<Unit>> ordersModelActionState = null;
            if(ordersModel != null) {
                // read ordersModel.actionState
                ordersModelActionState = ordersModel.getActionState();
            }
            // Field 2 is re-registered on each pass, so a replaced ordersModel is observed in
            // place of the old one.
            updateLiveDataRegistration(2, ordersModelActionState);

            // read ordersModel.actionState.value
            Resource<Unit> ordersModelActionStateValue = (ordersModelActionState != null ? ordersModelActionState.getValue() : null);
            // read ordersModel.actionState.value.status
            ResourceState submitValue = (ordersModelActionStateValue != null ? ordersModelActionStateValue.getStatus() : null);
            // read ordersModel.actionState.value.status.isLoading
            submitValueLoading = (dirtyFlags & 0x64L) != 0 && submitValue == ResourceState.LOADING;
            // read ordersModel.actionState.value.status.isError
            submitValueError = submitValue == ResourceState.ERROR;
            // When the submit has already failed, the orders result need not be read; otherwise
            // bit 0x80 asks for that read below.
            if(submitValueError) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Reached only through the 0x80 bit set above. So vm's ordersResult is read, and field 1
        // re-registered, only on passes where the action status is not ERROR.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData<Resource<List<PurchaseOrder>>> vmOrdersResult = null;
            if(vm != null) {
                // read vm.ordersResult
                vmOrdersResult = vm.getOrdersResult();
            }
            updateLiveDataRegistration(1, vmOrdersResult);

            // read vm.ordersResult.value
            Resource<List<PurchaseOrder>> vmOrdersResultValue = (vmOrdersResult != null ? vmOrdersResult.getValue() : null);
            // read vm.ordersResult.value.status.isError
            loadFailed = (vmOrdersResultValue != null ? vmOrdersResultValue.getStatus() : null) == ResourceState.ERROR;
        }
        // Example: action status ERROR gives loadFailed true whatever the orders status is. Status
        // LOADING with orders status ERROR keeps the true set in the block above. Outside the 0x6e
        // mask the flag is forced false, and the row is not updated on that pass.
        if ((dirtyFlags & 0x6eL) != 0) {
            // submitResult.isError || ordersResult.isError
            if (submitValueError) {
                loadFailed = true;
            }
        } else {
            loadFailed = false;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.ordersList, value);
        }
        // The loader changes only for 0x64 bits, so a change to vm alone does not reset it.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView2.setLoading(submitValueLoading);
        }
        if ((dirtyFlags & 0x6eL) != 0) {
            this.mboundView3.setSelected(loadFailed);
        }
        // Both included bindings apply the values they were given above during this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this binding too.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in all three masks, so a full invalidation recomputes the list, the
                // loader and the failure row.
                mDirtyFlags = 0x40L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderList((MutableLiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onChangeResourceItems((MutableLiveData<Resource<List<PurchaseOrder>>>) object, fieldId);
            case 2 :
                return onChangeSubmitResult((MediatorLiveData<Resource<Unit>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((FoodOrdersViewModel) variable);
        }
        else if (54 == variableId) {
            setOrderStatusModel((RestaurantFilterViewModel) variable);
        }
        else if (53 == variableId) {
            setOrdersModel((FoodBeverageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private FragmentFoodInPersonOrderingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, ids 0, 1 and 2 of onFieldChange; bindings[1] becomes
        // the inherited ordersList.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.ordersList.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView2 = (LoadingBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (SelectableRowBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }
}
