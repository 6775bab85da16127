/*
 * Exposes fifteen views of its layout as public final fields, assigned once by the constructor,
 * and holds two variables: a MenuItemViewModel item and a RestaurantDetailsViewModel. A concrete
 * subclass locates the views and passes them in. It also implements setItem and setViewModel,
 * which store the values that getItem and getViewModel return.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RestaurantDetailsItemBinding: the views that RestaurantDetailsItemBinding binds, and its variables.
 */
public abstract class BaseRestaurantDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.TextView alcoholLabel;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewLayout;
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.ImageView trashIcon;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final android.view.View unavailableOverlay;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.ImageView itemImage;
    @NonNull
    public final android.widget.TextView maxQuantityLabel;
    @NonNull
    public final android.widget.TextView totalPriceText;
    @NonNull
    public final android.widget.ImageView removeButton;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Null until setItem runs; getItem returns whatever was last stored, including null.
     */
    @Bindable
    protected app.menu.MenuItemViewModel item;

    @Nullable
    public app.menu.MenuItemViewModel getItem() {
      return item;
    }

    /**
     * Stored separately from item and null until setViewModel runs.
     */
    @Bindable
    protected com.daltafen.ui.viewmodel.RestaurantDetailsViewModel viewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.RestaurantDetailsViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Views are assigned by position: eight are TextViews, four ImageViews and two plain Views.
     * Swapping two of the same type therefore compiles yet binds the wrong view. _localFieldCount
     * goes to ViewDataBinding as the observable slot count.
     */
    protected BaseRestaurantDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView addButton,
        android.widget.TextView alcoholLabel,
        androidx.cardview.widget.CardView cardViewLayout,
        android.widget.TextView actionButton,
        android.widget.ImageView trashIcon,
        android.view.View unavailableOverlay,
        android.view.View dividerLine,
        android.widget.ImageView itemImage,
        android.widget.TextView maxQuantityLabel,
        android.widget.TextView totalPriceText,
        android.widget.ImageView removeButton,
        android.widget.TextView quantityText,
        android.widget.TextView titleText,
        android.widget.TextView descriptionText,
        android.widget.TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.alcoholLabel = alcoholLabel;
        this.cardViewLayout = cardViewLayout;
        this.actionButton = actionButton;
        this.trashIcon = trashIcon;
        this.unavailableOverlay = unavailableOverlay;
        this.dividerLine = dividerLine;
        this.itemImage = itemImage;
        this.maxQuantityLabel = maxQuantityLabel;
        this.totalPriceText = totalPriceText;
        this.removeButton = removeButton;
        this.quantityText = quantityText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
    }

    /**
     * Abstract: the subclass implements how a new item is stored and rebound; the base only holds
     * the field.
     */
    public abstract void setItem(@Nullable app.menu.MenuItemViewModel item);

    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.RestaurantDetailsViewModel viewModel);
}
