/*
 * Declares the views of the order details layout as final fields, plus one bindable variable, a
 * FoodOrdersViewModel. FoodDetailsBindingImpl builds the bindings array, casts each slot to the
 * type this constructor expects and passes the views in parameter order. It then implements
 * setViewModel and rebinds the text, visibility, list and image views from the view model's
 * LiveData values. Every view field is set once, in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FoodDetailsBindingImpl: the views that FoodDetailsBindingImpl binds, and its variables.
 */
public abstract class FoodDetailsBinding extends ViewDataBinding {

    /**
     * This view has an id but no binding expression. The subclass takes it from a fixed slot
     * listed in sViewsWithIds and never updates it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTicket;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gswToolbar;
    /**
     * Reloaded from the order's hero image URL when the selected order, the view model or the
     * whole binding changes.
     */
    @NonNull
    public final android.widget.ImageView heroImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageLayout;
    @NonNull
    public final android.widget.ImageView ivSeparator;
    @NonNull
    public final android.widget.TextView orderingFromTextView;
    /**
     * Receives the order's line items through setRecyclerViewData. With no order, null is passed.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView textViewTopBarHeader;
    @NonNull
    public final android.widget.TextView standNameText;
    /**
     * Shown or hidden together with subtotalDiscountMessageText by one Boolean from the view
     * model. A null value hides both.
     */
    @NonNull
    public final android.widget.TextView subtotalDiscountText;
    @NonNull
    public final android.widget.TextView subtotalDiscountMessageText;
    @NonNull
    public final android.widget.TextView tvMEnuSummaryLabel;
    @NonNull
    public final android.widget.TextView tvPickupYourOrderLabel;
    /**
     * The subclass sets this text as HTML, not plain text.
     */
    @NonNull
    public final android.widget.TextView stepOneHeader;
    @NonNull
    public final android.widget.TextView tvStepOneLabel;
    @NonNull
    public final android.widget.TextView tvStepThree;
    @NonNull
    public final android.widget.TextView tvStepThreeLabel;
    @NonNull
    public final android.widget.TextView tvStepTwo;
    @NonNull
    public final android.widget.TextView tvStepTwoLabel;
    @NonNull
    public final android.widget.TextView subtotalText;
    @NonNull
    public final android.widget.TextView tvSubtotalLabel;
    /**
     * Holds the tax amount. It shares one visibility with taxText, and both show only when the
     * taxes visibility Boolean is true.
     */
    @NonNull
    public final android.widget.TextView tax;
    @NonNull
    public final android.widget.TextView taxText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView tvTotalLabel;
    /**
     * Shows the first name and the last name on two lines. A missing name appears as the text
     * null.
     */
    @NonNull
    public final android.widget.TextView userNameText;

    /**
     * The subclass reads this when a click happens, so replacing it needs no new listeners.
     * Setting it makes all ten LiveData values be read again.
     */
    @Bindable
    protected com.daltafen.ui.viewmodel.FoodOrdersViewModel mViewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.FoodOrdersViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * The subclass must pass views in exactly this order. Two swapped parameters of the same type
     * would still compile but bind the wrong view.
     */
    protected FoodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clTicket,
        androidx.constraintlayout.widget.ConstraintLayout gswToolbar,
        android.widget.ImageView heroImage,
        androidx.constraintlayout.widget.ConstraintLayout imageLayout,
        android.widget.ImageView ivSeparator,
        android.widget.TextView orderingFromTextView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.view.View separator,
        android.widget.TextView textViewTopBarHeader,
        android.widget.TextView standNameText,
        android.widget.TextView subtotalDiscountText,
        android.widget.TextView subtotalDiscountMessageText,
        android.widget.TextView tvMEnuSummaryLabel,
        android.widget.TextView tvPickupYourOrderLabel,
        android.widget.TextView stepOneHeader,
        android.widget.TextView tvStepOneLabel,
        android.widget.TextView tvStepThree,
        android.widget.TextView tvStepThreeLabel,
        android.widget.TextView tvStepTwo,
        android.widget.TextView tvStepTwoLabel,
        android.widget.TextView subtotalText,
        android.widget.TextView tvSubtotalLabel,
        android.widget.TextView tax,
        android.widget.TextView taxText,
        android.widget.TextView totalText,
        android.widget.TextView tvTotalLabel,
        android.widget.TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTicket = clTicket;
        this.gswToolbar = gswToolbar;
        this.heroImage = heroImage;
        this.imageLayout = imageLayout;
        this.ivSeparator = ivSeparator;
        this.orderingFromTextView = orderingFromTextView;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.textViewTopBarHeader = textViewTopBarHeader;
        this.standNameText = standNameText;
        this.subtotalDiscountText = subtotalDiscountText;
        this.subtotalDiscountMessageText = subtotalDiscountMessageText;
        this.tvMEnuSummaryLabel = tvMEnuSummaryLabel;
        this.tvPickupYourOrderLabel = tvPickupYourOrderLabel;
        this.stepOneHeader = stepOneHeader;
        this.tvStepOneLabel = tvStepOneLabel;
        this.tvStepThree = tvStepThree;
        this.tvStepThreeLabel = tvStepThreeLabel;
        this.tvStepTwo = tvStepTwo;
        this.tvStepTwoLabel = tvStepTwoLabel;
        this.subtotalText = subtotalText;
        this.tvSubtotalLabel = tvSubtotalLabel;
        this.tax = tax;
        this.taxText = taxText;
        this.totalText = totalText;
        this.tvTotalLabel = tvTotalLabel;
        this.userNameText = userNameText;
    }

    /**
     * Null is allowed. Every LiveData read then yields null, so the string-bound texts are
     * cleared.
     */
    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.FoodOrdersViewModel mViewModel);
}
