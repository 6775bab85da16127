/*
 * Connects a food-orders view model to an orders screen that also holds a nested details binding.
 * The orders LiveData drives an order list, a count text and the visibility of three views. The
 * same view model is passed to the nested binding, which is also invalidated, checked for pending
 * work, executed and given the lifecycle owner along with this one. Two click listeners route back
 * into onClick, which forwards either click to the view model's checkout. As with the other
 * bindings, notifications only set bits in pendingFlags, and executeBindings clears them under the
 * lock and updates only what they select.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.PurchaseOrder;
import com.daltafen.ui.viewmodel.FoodOrdersViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.warriors.R;

import java.util.List;

public class FragmentFoodBindingImpl extends FragmentFoodBinding implements ClickHandler.Listener {

    /**
     * Describes one include: the view in slot 8 contains a layout whose binding goes into slot 10,
     * which is the FoodDetailsBinding passed to super.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray vids;

    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    @NonNull
    private final LinearLayout linearLayout;

    /**
     * Both listeners are built once in the constructor and attached only on a full rebind, because
     * they never change afterwards.
     */
    @Nullable
    private final View.OnClickListener rootClickListener;

    @Nullable
    private final View.OnClickListener emptyIconClickListener;

    // Each bit marks one observed field (0x1, 0x2) or the view model (0x4) as changed; 0x8 forces a full rebind.
    private long pendingFlags;

    public FragmentFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, vids));
    }

    private FragmentFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are declared: the orders LiveData (0) and the nested details binding (1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[4], (TabLayout) bindings[12], (AppBarLayout) bindings[11], (View) bindings[9], (ImageView) bindings[6], (FrameLayout) bindings[8], (ViewPager) bindings[13], (RecyclerView) bindings[7], (View) bindings[2], (TextView) bindings[14], (TextView) bindings[5], (FrameLayout) bindings[3], (FoodDetailsBinding) bindings[10]);
        // Overwritten with 8 by invalidateAll at the end of the constructor.
        this.pendingFlags = -1L;

        this.rootLayout.setTag(null);

        this.emptyIcon.setTag(null);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);

        this.contentFrame.setTag(null);
        this.orderList.setTag(null);
        this.dividerLine.setTag(null);
        this.emptyMessage.setTag(null);
        this.overlayFrame.setTag(null);

        // Makes this binding the container of includedSummary, so the nested binding is driven
        // from this binding's rebind pass through executeBindingsOn.
        setContainedBinding(this.includedSummary);
        setRootTag(root);
        // The ids 1 and 2 given here are the source ids that onClick switches on.
        this.rootClickListener = new ClickHandler(this, 1);
        this.emptyIconClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }

        // Pending work in the nested binding counts as pending here, because it is flushed only by
        // this binding's executeBindings.
        if (this.includedSummary.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches masks 13, 12 and 8. The nested binding is invalidated as well,
            // so a full rebind covers both.
            this.pendingFlags = 8;
        }

        this.includedSummary.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrdersChanged((MutableLiveData<Resource<List<PurchaseOrder>>>) object, fieldId);
            case 1:
                return onDetailsChanged((FoodDetailsBinding) object, fieldId);
        }

        return false;
    }

    private boolean onOrdersChanged(MutableLiveData<Resource<List<PurchaseOrder>>> liveData, int fieldId) {
        // LiveData notifications arrive with fieldId 0. Bit 1 selects the orders section through
        // mask 13.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }

            return true;
        }

        return false;
    }

    private boolean onDetailsChanged(FoodDetailsBinding foodDetailsBinding, int fieldId) {
        // No mask in executeBindings tests bit 2. The rebind it triggers still runs
        // executeBindingsOn for the nested binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;

        // Accepts only the view-model variable id. Any other id returns false.
        if (34 == variableId) {
            handled = true;
            setViewModel((FoodOrdersViewModel) value);
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable FoodOrdersViewModel pViewModel) {
        this.viewModel = pViewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 12, so a new view model makes the orders be re-read and is
            // handed to the nested binding.
            this.pendingFlags |= 4;
        }

        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String orderCountText = null;
        boolean hasOrders = false;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        FoodOrdersViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<List<PurchaseOrder>>> ordersResult = null;
        Resource<List<PurchaseOrder>> listResource = null;
        List<PurchaseOrder> orders = null;

        // 13 = 8|4|1, meaning a full rebind, a new view model or an orders change.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                ordersResult = viewModel.getOrdersResult();
            }

            updateLiveDataRegistration(0, ordersResult);

            if (ordersResult != null) {
                listResource = ordersResult.getValue();
            }

            if (listResource != null) {
                orders = listResource.getData();
            }

            // A null model, LiveData, resource or data list all give a count of 0, which produces
            // hasOrders false and the text "0". A list of 3 orders produces true and "3".
            int activeOrdersCount = 0;

            if (orders != null) {
                activeOrdersCount = orders.size();
            }

            hasOrders = activeOrdersCount > 0;
            orderCountText = String.valueOf(activeOrdersCount);
        }

        // Only a full rebind re-attaches the listeners.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.emptyIcon.setOnClickListener(this.emptyIconClickListener);
        }

        if ((dirtyFlags & 13) != 0) {
            // The same boolean drives all three visibilities, so contentFrame, dividerLine and
            // overlayFrame always change together.
            this.contentFrame.setVisibility(GSWBindingAdapters.booleanToVisibility(hasOrders));
            GSWBindingAdapters.setRecyclerViewData(this.orderList, orders);
            this.dividerLine.setVisibility(GSWBindingAdapters.booleanToVisibility(hasOrders));
            TextViewBindingAdapter.setText(this.emptyMessage, orderCountText);
            this.overlayFrame.setVisibility(GSWBindingAdapters.booleanToVisibility(hasOrders));
        }

        // 12 = 8|4, so an orders-only change leaves the nested binding's view model alone.
        if ((dirtyFlags & 12) != 0) {
            this.includedSummary.setViewModel(viewModel);
        }

        // Runs on every pass, whatever the bits, so pending work in the nested binding is flushed
        // along with this one's.
        executeBindingsOn(this.includedSummary);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;

        // Both source ids do the same thing. A null view model turns the click into a no-op, and
        // any other id is ignored.
        switch (sourceId) {
            case 1: {
                FoodOrdersViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;

                if (hasViewModel) {
                    viewModel.emitCheckout();
                }

                break;
            }
            case 2: {
                FoodOrdersViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;

                if (hasViewModel) {
                    viewModel.emitCheckout();
                }

                break;
            }
        }
    }

    static {
        // Sized to the same 15 slots that the constructor passes to mapBindings.
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(8, new String[]{"fragment_utility_tray_food_details"}, new int[]{10}, new int[]{R.layout.fragment_utility_tray_food_details});
        vids = new SparseIntArray();
        // Views with no bound expression go into slots 9 and 11–14, matching the casts in the
        // super call.
        vids.put(R.id.includeToolbarPager, 9);
        vids.put(R.id.fragment_pager_appbar, 11);
        vids.put(R.id.food_tab_layout, 12);
        vids.put(R.id.pager_food, 13);
        vids.put(R.id.tvActiveOrders, 14);
    }
}
