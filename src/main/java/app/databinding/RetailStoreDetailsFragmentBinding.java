/*
 * Declares the views of a store-details layout and two bindable variables, a listener and a view
 * model, as a ViewDataBinding base. The constructor stores each view once in a final field, in
 * positional order. Each variable has a getter here and an abstract setter that a subclass
 * implements. Both variables start null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VenueHoursBinding: the views that VenueHoursBinding binds, and its variables.
 */
public abstract class RetailStoreDetailsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView aboutLabel;
    @NonNull
    public final android.widget.TextView aboutText;
    /**
     * Each hoursNText field is declared next to one day label: 0 with sunLabel, 1 with monLabel,
     * and so on up to 6 with satLabel. Keep each pair together when editing.
     */
    @NonNull
    public final android.widget.TextView hours5Text;
    @NonNull
    public final android.widget.TextView friLabel;
    /**
     * The only ImageView besides the two arrow images. It is stored without any image set here.
     */
    @NonNull
    public final android.widget.ImageView heroImage;
    @NonNull
    public final android.widget.TextView hoursLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hoursLayout;
    @NonNull
    public final android.widget.TextView websiteText;
    @NonNull
    public final android.widget.TextView hours1Text;
    @NonNull
    public final android.widget.TextView monLabel;
    @NonNull
    public final android.widget.TextView phoneText;
    /**
     * Two ImageViews sit side by side here, returnArrow and backButton. Both are plain ImageView,
     * so they too can be swapped by position without a compile error.
     */
    @NonNull
    public final android.widget.ImageView returnArrow;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView hours6Text;
    @NonNull
    public final android.widget.TextView satLabel;
    /**
     * The scroll container is stored so a subclass can reset or read its scroll position. This
     * class does neither.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView hours0Text;
    @NonNull
    public final android.widget.TextView sunLabel;
    @NonNull
    public final android.widget.TextView hours4Text;
    @NonNull
    public final android.widget.TextView thuLabel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView hours2Text;
    @NonNull
    public final android.widget.TextView tueLabel;
    /**
     * Both dividers are plain Views and are also interchangeable by type in the constructor call.
     */
    @NonNull
    public final android.view.View detailsDivider;
    @NonNull
    public final android.view.View contactDivider;
    @NonNull
    public final android.widget.TextView hours3Text;
    @NonNull
    public final android.widget.TextView wedLabel;

    /**
     * A listener rather than a view model. It stays null until setNavigator's implementation
     * assigns it.
     */
    @Bindable
    protected app.ui.inject.RetailStoreDetailsListener navigator;

    @Nullable
    public app.ui.inject.RetailStoreDetailsListener getNavigator() {
      return navigator;
    }

    /**
     * Same name as in other bindings in this package, but here its type is
     * RetailStoreDetailsViewModel.
     */
    @Bindable
    protected app.viewmodel.RetailStoreDetailsViewModel viewModel;

    @Nullable
    public app.viewmodel.RetailStoreDetailsViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Parameter order matches the field declaration order, not day order. For example, hours5Text
     * with friLabel comes third and fourth, while hours0Text with sunLabel comes eighteenth and
     * nineteenth.
     */
    protected RetailStoreDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView aboutLabel,
        android.widget.TextView aboutText,
        android.widget.TextView hours5Text,
        android.widget.TextView friLabel,
        android.widget.ImageView heroImage,
        android.widget.TextView hoursLabel,
        androidx.constraintlayout.widget.ConstraintLayout hoursLayout,
        android.widget.TextView websiteText,
        android.widget.TextView hours1Text,
        android.widget.TextView monLabel,
        android.widget.TextView phoneText,
        android.widget.ImageView returnArrow,
        android.widget.ImageView backButton,
        android.widget.TextView hours6Text,
        android.widget.TextView satLabel,
        androidx.core.widget.NestedScrollView rootScrollView,
        android.widget.TextView descriptionText,
        android.widget.TextView hours0Text,
        android.widget.TextView sunLabel,
        android.widget.TextView hours4Text,
        android.widget.TextView thuLabel,
        android.widget.TextView titleText,
        android.widget.TextView hours2Text,
        android.widget.TextView tueLabel,
        android.view.View detailsDivider,
        android.view.View contactDivider,
        android.widget.TextView hours3Text,
        android.widget.TextView wedLabel) {
        // The three ViewDataBinding arguments are passed on unchanged before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLabel = aboutLabel;
        this.aboutText = aboutText;
        this.hours5Text = hours5Text;
        this.friLabel = friLabel;
        this.heroImage = heroImage;
        this.hoursLabel = hoursLabel;
        this.hoursLayout = hoursLayout;
        this.websiteText = websiteText;
        this.hours1Text = hours1Text;
        this.monLabel = monLabel;
        this.phoneText = phoneText;
        this.returnArrow = returnArrow;
        this.backButton = backButton;
        this.hours6Text = hours6Text;
        this.satLabel = satLabel;
        this.rootScrollView = rootScrollView;
        this.descriptionText = descriptionText;
        this.hours0Text = hours0Text;
        this.sunLabel = sunLabel;
        this.hours4Text = hours4Text;
        this.thuLabel = thuLabel;
        this.titleText = titleText;
        this.hours2Text = hours2Text;
        this.tueLabel = tueLabel;
        this.detailsDivider = detailsDivider;
        this.contactDivider = contactDivider;
        this.hours3Text = hours3Text;
        this.wedLabel = wedLabel;
    }

    /**
     * Accepts null. The subclass implementation decides how clearing the listener affects bound
     * click handling.
     */
    public abstract void setNavigator(@Nullable app.ui.inject.RetailStoreDetailsListener navigator);

    public abstract void setViewModel(@Nullable app.viewmodel.RetailStoreDetailsViewModel viewModel);
}
