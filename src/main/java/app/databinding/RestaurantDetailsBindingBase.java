/*
 * Holds the views of one layout and its five bindable variables for a ViewDataBinding subclass to
 * fill. The single constructor takes every view positionally after the three ViewDataBinding
 * arguments and stores each in a final field, so the view references are fixed for the life of the
 * binding. The five variables start null. Each has a getter here and an abstract setter that a
 * subclass implements, and two of those setters are named differently from their getters, so they
 * pair only by parameter type. Nothing in this class reads or changes a view; it only keeps
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RestaurantDetailsBinding: the views that RestaurantDetailsBinding binds, and its variables.
 */
public abstract class RestaurantDetailsBindingBase extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods such as visibility changes are available without
     * a cast.
     */
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.Button checkoutButton;
    /**
     * The only AppCompatButton among the four buttons. Whatever value the subclass passes for this
     * parameter must really be an AppCompatButton, or the cast producing it throws
     * ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton payButton;
    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctaLayout;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Hiding or
     * showing this group therefore affects several views at once, not just one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFoodFlow;
    /**
     * A second Group, held alongside groupFoodFlow. This class sets the visibility of neither
     * group.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupParkingFlow;
    /**
     * A ConstraintLayout held as a field, so a subclass can change its layout parameters or
     * visibility as one block.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gswToolbar;
    @NonNull
    public final android.widget.ImageView restaurantLogo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageLayout;
    @NonNull
    public final android.widget.ImageView imageView11;
    @NonNull
    public final android.widget.ImageView paymentIcon;
    @NonNull
    public final android.widget.ImageView secondaryPaymentIcon;
    /**
     * Holds the binding object of an included layout, not a View. The loader's own views are
     * reached through this object's fields, and the object has its own variables and rebinds.
     */
    @NonNull
    public final LoadingBinding loaderScreen;
    @NonNull
    public final android.widget.TextView orderingFromTextView;
    /**
     * Only the RecyclerView itself is stored. Its adapter and layout manager are not set anywhere
     * in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The NestedScrollView is kept so a subclass can scroll the content programmatically. Only the
     * reference is held here.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView2;
    @NonNull
    public final android.view.View separator;
    /**
     * From here most fields are TextViews. Because they share one type, the compiler cannot tell
     * them apart in the constructor call.
     */
    @NonNull
    public final android.widget.TextView promoSection;
    @NonNull
    public final android.widget.TextView textView101;
    @NonNull
    public final android.widget.TextView tipLabel;
    @NonNull
    public final android.widget.TextView textView103;
    @NonNull
    public final android.widget.TextView cardFieldOne;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView33;
    @NonNull
    public final android.widget.TextView serviceFeeText;
    @NonNull
    public final android.widget.TextView textView73;
    @NonNull
    public final android.widget.TextView textView74;
    @NonNull
    public final android.widget.TextView loyaltyBanner;
    @NonNull
    public final android.widget.TextView textView90;
    @NonNull
    public final android.widget.TextView textView91;
    @NonNull
    public final android.widget.TextView textView92;
    @NonNull
    public final android.widget.TextView orderTypeLabel;
    @NonNull
    public final android.widget.TextView textView98;
    @NonNull
    public final android.widget.TextView subtotalLabel;
    @NonNull
    public final android.widget.TextView subtotalValue;
    @NonNull
    public final android.widget.TextView textViewTopBarHeader;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Plain View like overlayView and separator, so any text or image behavior would need a cast.
     */
    @NonNull
    public final android.view.View topBar;
    @NonNull
    public final android.widget.TextView deliveryLabel;
    @NonNull
    public final android.widget.TextView deliveryAddressText;
    @NonNull
    public final android.widget.TextView cartSummary;
    @NonNull
    public final android.widget.TextView serviceFeeRow;
    @NonNull
    public final android.widget.TextView backArrow;
    @NonNull
    public final android.widget.TextView closeIcon;
    @NonNull
    public final android.widget.TextView editButton;
    @NonNull
    public final android.widget.TextView menuButton;
    @NonNull
    public final android.widget.TextView emailLabel;
    @NonNull
    public final android.widget.TextView tvEmalLabel;
    @NonNull
    public final android.widget.TextView nameErrorText;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView orderIdText;
    @NonNull
    public final android.widget.TextView orderTimeText;
    @NonNull
    public final android.widget.TextView tvNameLabel;
    @NonNull
    public final android.widget.TextView tvOpenMap;
    @NonNull
    public final android.widget.TextView bagSummaryText;
    @NonNull
    public final android.widget.TextView tvPaymentMethod;
    @NonNull
    public final android.widget.TextView paymentMethodText;
    @NonNull
    public final android.widget.TextView serviceFeeValue;
    @NonNull
    public final android.widget.TextView tvPersonalInformation;
    @NonNull
    public final android.widget.TextView tvPickup;
    @NonNull
    public final android.widget.TextView ticketTotalLabel;
    @NonNull
    public final android.widget.TextView ticketTotalValue;
    @NonNull
    public final android.widget.TextView tvSubtotalLabel;
    @NonNull
    public final android.widget.TextView firstNameField;
    @NonNull
    public final android.widget.TextView lastNameField;
    @NonNull
    public final android.widget.TextView emailField;
    @NonNull
    public final android.widget.TextView zipCodeText;
    @NonNull
    public final android.widget.TextView tipValue;
    @NonNull
    public final android.widget.TextView tvTotalLabel;
    @NonNull
    public final android.widget.TextView emailValue;
    @NonNull
    public final android.widget.TextView promoCodeText;
    /**
     * Last of the view fields, and last constructor parameter. Adding a view means adding a field,
     * a parameter and an assignment in the same position.
     */
    @NonNull
    public final android.view.View view20;

    @Bindable
    protected com.daltafen.ui.viewmodel.RestaurantDetailsViewModel restaurantDetailsViewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.RestaurantDetailsViewModel getRestaurantDetailsViewModel() {
      return restaurantDetailsViewModel;
    }

    /**
     * The abstract setter that takes this type is setCartViewModel. The getter name follows the
     * field, not the setter, so search by type when tracing it.
     */
    @Bindable
    protected app.viewmodel.ParkingGarageViewModel parkingGarageViewModel;

    @Nullable
    public app.viewmodel.ParkingGarageViewModel getParkingGarageViewModel() {
      return parkingGarageViewModel;
    }

    /**
     * Matched by name with setPaymentViewModel and getPaymentViewModel. It is a different type
     * from paymentMethodsViewModel below.
     */
    @Bindable
    protected com.daltafen.ui.viewmodel.PaymentViewModel paymentViewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.PaymentViewModel getPaymentViewModel() {
      return paymentViewModel;
    }

    /**
     * A handler object, not a view model. It is held as a bindable variable, so the layout can
     * reach it through data binding like the others.
     */
    @Bindable
    protected app.ui.inject.NavigationHandler navigationHandler;

    @Nullable
    public app.ui.inject.NavigationHandler getNavigationHandler() {
      return navigationHandler;
    }

    /**
     * The abstract setter that takes this type is setOrderState. As with parkingGarageViewModel,
     * the setter and getter names do not match.
     */
    @Bindable
    protected app.viewmodel.PaymentMethodsViewModel paymentMethodsViewModel;

    @Nullable
    public app.viewmodel.PaymentMethodsViewModel getPaymentMethodsViewModel() {
      return paymentMethodsViewModel;
    }

    protected RestaurantDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View overlayView,
        android.widget.Button checkoutButton,
        androidx.appcompat.widget.AppCompatButton payButton,
        android.widget.Button backButton,
        android.widget.Button cancelButton,
        androidx.constraintlayout.widget.ConstraintLayout ctaLayout,
        androidx.constraintlayout.widget.Group groupFoodFlow,
        androidx.constraintlayout.widget.Group groupParkingFlow,
        androidx.constraintlayout.widget.ConstraintLayout gswToolbar,
        android.widget.ImageView restaurantLogo,
        androidx.constraintlayout.widget.ConstraintLayout imageLayout,
        android.widget.ImageView imageView11,
        android.widget.ImageView paymentIcon,
        android.widget.ImageView secondaryPaymentIcon,
        LoadingBinding loaderScreen,
        android.widget.TextView orderingFromTextView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.core.widget.NestedScrollView scrollView2,
        android.view.View separator,
        android.widget.TextView promoSection,
        android.widget.TextView textView101,
        android.widget.TextView tipLabel,
        android.widget.TextView textView103,
        android.widget.TextView cardFieldOne,
        android.widget.TextView textView3,
        android.widget.TextView textView33,
        android.widget.TextView serviceFeeText,
        android.widget.TextView textView73,
        android.widget.TextView textView74,
        android.widget.TextView loyaltyBanner,
        android.widget.TextView textView90,
        android.widget.TextView textView91,
        android.widget.TextView textView92,
        android.widget.TextView orderTypeLabel,
        android.widget.TextView textView98,
        android.widget.TextView subtotalLabel,
        android.widget.TextView subtotalValue,
        android.widget.TextView textViewTopBarHeader,
        android.widget.TextView titleText,
        android.view.View topBar,
        android.widget.TextView deliveryLabel,
        android.widget.TextView deliveryAddressText,
        android.widget.TextView cartSummary,
        android.widget.TextView serviceFeeRow,
        android.widget.TextView backArrow,
        android.widget.TextView closeIcon,
        android.widget.TextView editButton,
        android.widget.TextView menuButton,
        android.widget.TextView emailLabel,
        android.widget.TextView tvEmalLabel,
        android.widget.TextView nameErrorText,
        android.widget.TextView addressText,
        android.widget.TextView orderIdText,
        android.widget.TextView orderTimeText,
        android.widget.TextView tvNameLabel,
        android.widget.TextView tvOpenMap,
        android.widget.TextView bagSummaryText,
        android.widget.TextView tvPaymentMethod,
        android.widget.TextView paymentMethodText,
        android.widget.TextView serviceFeeValue,
        android.widget.TextView tvPersonalInformation,
        android.widget.TextView tvPickup,
        android.widget.TextView ticketTotalLabel,
        android.widget.TextView ticketTotalValue,
        android.widget.TextView tvSubtotalLabel,
        android.widget.TextView firstNameField,
        android.widget.TextView lastNameField,
        android.widget.TextView emailField,
        android.widget.TextView zipCodeText,
        android.widget.TextView tipValue,
        android.widget.TextView tvTotalLabel,
        android.widget.TextView emailValue,
        android.widget.TextView promoCodeText,
        android.view.View view20) {
        // The component, root and local field count go unchanged to ViewDataBinding. Java requires
        // this call before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.checkoutButton = checkoutButton;
        this.payButton = payButton;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.ctaLayout = ctaLayout;
        this.groupFoodFlow = groupFoodFlow;
        this.groupParkingFlow = groupParkingFlow;
        this.gswToolbar = gswToolbar;
        this.restaurantLogo = restaurantLogo;
        this.imageLayout = imageLayout;
        this.imageView11 = imageView11;
        this.paymentIcon = paymentIcon;
        this.secondaryPaymentIcon = secondaryPaymentIcon;
        // Stores the included binding object as it is. Any registration of it as a contained
        // binding would happen outside this class.
        this.loaderScreen = loaderScreen;
        this.orderingFromTextView = orderingFromTextView;
        this.recyclerView = recyclerView;
        this.scrollView2 = scrollView2;
        this.separator = separator;
        this.promoSection = promoSection;
        this.textView101 = textView101;
        this.tipLabel = tipLabel;
        this.textView103 = textView103;
        this.cardFieldOne = cardFieldOne;
        this.textView3 = textView3;
        this.textView33 = textView33;
        this.serviceFeeText = serviceFeeText;
        this.textView73 = textView73;
        this.textView74 = textView74;
        this.loyaltyBanner = loyaltyBanner;
        this.textView90 = textView90;
        this.textView91 = textView91;
        this.textView92 = textView92;
        this.orderTypeLabel = orderTypeLabel;
        this.textView98 = textView98;
        this.subtotalLabel = subtotalLabel;
        this.subtotalValue = subtotalValue;
        this.textViewTopBarHeader = textViewTopBarHeader;
        this.titleText = titleText;
        this.topBar = topBar;
        this.deliveryLabel = deliveryLabel;
        this.deliveryAddressText = deliveryAddressText;
        this.cartSummary = cartSummary;
        this.serviceFeeRow = serviceFeeRow;
        this.backArrow = backArrow;
        this.closeIcon = closeIcon;
        this.editButton = editButton;
        this.menuButton = menuButton;
        this.emailLabel = emailLabel;
        this.tvEmalLabel = tvEmalLabel;
        this.nameErrorText = nameErrorText;
        this.addressText = addressText;
        this.orderIdText = orderIdText;
        this.orderTimeText = orderTimeText;
        this.tvNameLabel = tvNameLabel;
        this.tvOpenMap = tvOpenMap;
        this.bagSummaryText = bagSummaryText;
        this.tvPaymentMethod = tvPaymentMethod;
        this.paymentMethodText = paymentMethodText;
        this.serviceFeeValue = serviceFeeValue;
        this.tvPersonalInformation = tvPersonalInformation;
        this.tvPickup = tvPickup;
        this.ticketTotalLabel = ticketTotalLabel;
        this.ticketTotalValue = ticketTotalValue;
        this.tvSubtotalLabel = tvSubtotalLabel;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.zipCodeText = zipCodeText;
        this.tipValue = tipValue;
        this.tvTotalLabel = tvTotalLabel;
        this.emailValue = emailValue;
        this.promoCodeText = promoCodeText;
        this.view20 = view20;
    }

    /**
     * Each abstract setter accepts null, so an implementation must cope with a variable being
     * cleared as well as set.
     */
    public abstract void setRestaurantDetailsViewModel(@Nullable com.daltafen.ui.viewmodel.RestaurantDetailsViewModel restaurantDetailsViewModel);

    /**
     * Takes the ParkingGarageViewModel that getParkingGarageViewModel returns from its field.
     */
    public abstract void setCartViewModel(@Nullable app.viewmodel.ParkingGarageViewModel parkingGarageViewModel);

    public abstract void setPaymentViewModel(@Nullable com.daltafen.ui.viewmodel.PaymentViewModel paymentViewModel);

    public abstract void setNavigationHandler(@Nullable app.ui.inject.NavigationHandler navigationHandler);

    /**
     * Takes the PaymentMethodsViewModel that getPaymentMethodsViewModel returns from its field.
     */
    public abstract void setOrderState(@Nullable app.viewmodel.PaymentMethodsViewModel paymentMethodsViewModel);
}
