/*
 * Exposes the orders RecyclerView of an in-person food ordering screen, along with three bindable
 * inputs: a FoodOrdersViewModel, a FoodBeverageViewModel and a RestaurantFilterViewModel. Each
 * input is a protected field with a nullable getter and an abstract setter, so a concrete subclass
 * decides how the models reach the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.viewmodel.FoodOrdersViewModel;

import app.viewmodel.FoodBeverageViewModel;
import app.viewmodel.RestaurantFilterViewModel;

public abstract class FragmentFoodInPersonOrderingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView ordersList;

    @Bindable
    protected FoodBeverageViewModel ordersModel;

    @Nullable
    public FoodBeverageViewModel getOrdersModel() {
      return ordersModel;
    }

    @Bindable
    protected FoodOrdersViewModel viewModel;

    @Nullable
    public FoodOrdersViewModel getViewModel() {
      return viewModel;
    }

    @Bindable
    protected RestaurantFilterViewModel orderStatusModel;

    @Nullable
    public RestaurantFilterViewModel getOrderStatusModel() {
      return orderStatusModel;
    }

    /**
     * Only the list is passed in. The three models stay null until their setters are called.
     */
    protected FragmentFoodInPersonOrderingBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 RecyclerView ordersList) {
        super(bindingComponent, root, localFieldCount);
        this.ordersList = ordersList;
    }

    /**
     * The three setters are separate calls, so each one can arrive while the other two models are
     * still null.
     */
    public abstract void setViewModel(@Nullable FoodOrdersViewModel viewModel);

    public abstract void setOrdersModel(@Nullable FoodBeverageViewModel ordersModel);

    public abstract void setOrderStatusModel(@Nullable RestaurantFilterViewModel orderStatusModel);

}
