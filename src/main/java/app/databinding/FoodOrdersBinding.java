/*
 * Wraps a layout built around one RecyclerView and carries three bindable variables: a
 * FoodOrdersViewModel and two item objects of different types. Each variable has its own abstract
 * setter, implemented by the concrete binding, and a getter that returns the stored value or null.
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

public abstract class FoodOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView foodList;

  @Bindable
  protected FoodOrdersViewModel mFoodOrdersViewModel;

  @Nullable
  public FoodOrdersViewModel getFoodOrdersViewModel() {
    return mFoodOrdersViewModel;
  }

  @Bindable
  protected FoodBeverageViewModel mFoodOrderItem;

  @Nullable
  public FoodBeverageViewModel getFoodOrderItem() {
    return mFoodOrderItem;
  }

  /**
   * This is distinct from mFoodOrderItem despite the similar name: it holds a
   * RestaurantFilterViewModel, so the two setters must not be swapped.
   */
  @Bindable
  protected RestaurantFilterViewModel mFoodOrdersItem;

  @Nullable
  public RestaurantFilterViewModel getFoodOrdersItem() {
    return mFoodOrdersItem;
  }

  protected FoodOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView foodList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodList = foodList;
  }

  public abstract void setFoodOrdersViewModel(@Nullable FoodOrdersViewModel foodOrdersViewModel);

  public abstract void setFoodOrderItem(@Nullable FoodBeverageViewModel foodOrderItem);

  public abstract void setFoodOrdersItem(@Nullable RestaurantFilterViewModel foodOrdersItem);
}
