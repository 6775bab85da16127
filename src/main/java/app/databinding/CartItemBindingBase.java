/*
 * Holds a cart row's views as public final fields plus one MenuItemViewModel variable. A subclass
 * hands every view to the constructor and supplies setCartItem, while getViewModel returns the
 * stored field directly. The base class never writes the variable itself, so its value depends
 * entirely on the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CartItemBinding: the views that CartItemBinding binds, and its variables.
 */
public abstract class CartItemBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView increaseButton;
    @NonNull
    public final android.widget.TextView alcoholLabel;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewLayout;
    @NonNull
    public final android.widget.TextView addButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group optionsGroup;
    @NonNull
    public final android.widget.ImageView trashIcon;
    @NonNull
    public final android.view.View outOfStockView;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.ImageView itemImage;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView maxQuantityText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.ImageView minusButton;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView amountText;

    /**
     * Protected so subclasses can assign it; this class only reads it, through getViewModel.
     */
    @Bindable
    protected app.menu.MenuItemViewModel viewModel;

    /**
     * Nullable because the field starts as null and nothing in this class assigns it, so callers
     * must handle null before the first store.
     */
    @Nullable
    public app.menu.MenuItemViewModel getViewModel() {
      return viewModel;
    }

    protected CartItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView increaseButton,
        android.widget.TextView alcoholLabel,
        androidx.cardview.widget.CardView cardViewLayout,
        android.widget.TextView addButton,
        androidx.constraintlayout.widget.Group optionsGroup,
        android.widget.ImageView trashIcon,
        android.view.View outOfStockView,
        android.view.View dividerLine,
        android.widget.ImageView itemImage,
        android.widget.TextView noteText,
        android.widget.TextView maxQuantityText,
        android.widget.TextView priceText,
        android.widget.ImageView minusButton,
        android.widget.TextView quantityText,
        android.widget.TextView titleText,
        android.widget.TextView descriptionText,
        android.widget.TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.increaseButton = increaseButton;
        this.alcoholLabel = alcoholLabel;
        this.cardViewLayout = cardViewLayout;
        this.addButton = addButton;
        this.optionsGroup = optionsGroup;
        this.trashIcon = trashIcon;
        this.outOfStockView = outOfStockView;
        this.dividerLine = dividerLine;
        this.itemImage = itemImage;
        this.noteText = noteText;
        this.maxQuantityText = maxQuantityText;
        this.priceText = priceText;
        this.minusButton = minusButton;
        this.quantityText = quantityText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
    }

    /**
     * Takes the same MenuItemViewModel type that getViewModel returns. How the value is stored,
     * and whether a rebind follows, is left to the implementing subclass.
     */
    public abstract void setCartItem(@Nullable app.menu.MenuItemViewModel viewModel);
}
