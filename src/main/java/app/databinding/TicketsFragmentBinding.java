/*
 * Holds typed references to the tickets screen's views and two bindable variables with their
 * accessors. A subclass passes the inflated views to the constructor and implements both setters.
 * Neither accessor pair uses its field's name: getActions and setActions cover
 * ticketClickListener, and getViewModel and setViewModel cover ticketsViewModel. The constructor
 * only stores its arguments and hands the subclass's observable count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FragmentTicketsBinding: the views that FragmentTicketsBinding binds, and its variables.
 */
public abstract class TicketsFragmentBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor. It holds the instance the
     * subclass passed for that slot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    /**
     * This is the only field typed android.widget.Button. The other fields named as buttons are
     * ConstraintLayout, except secondaryButton, which is an ImageView.
     */
    @NonNull
    public final android.widget.Button button;
    /**
     * refreshButton is a ConstraintLayout container, so View methods such as setOnClickListener
     * and setVisibility apply to it, but Button text methods do not.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout refreshButton;
    @NonNull
    public final android.widget.TextView extraLineMessage;
    /**
     * Final, so the adapter on this pager can change but the view reference cannot.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager featuredMyTicketsPager;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gswToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addTicketsButton;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final android.widget.ImageView imageView19;
    @NonNull
    public final android.widget.ImageView secondaryButton;
    @NonNull
    public final com.rd.PageIndicatorView indicatorFeaturedRestaurants;
    @NonNull
    public final android.widget.ImageView ivTicketsHeader;
    @NonNull
    public final android.widget.TextView loginButtonLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginButton;
    @NonNull
    public final android.widget.TextView myWarriorsAccountButtonLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountButton;
    @NonNull
    public final android.widget.TextView suitXchangeText;
    /**
     * AppCompatTextView is a TextView subclass, so TextView methods work on this header.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewTopBarHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout helpButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loggedInContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout signInButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itineraryContainer;

    /**
     * This variable is exposed through getActions and setActions, so code must use those accessor
     * names rather than the field name.
     */
    @Bindable
    protected app.ui.inject.TicketClickListener ticketClickListener;

    /**
     * Returns the field as stored, which is null until something assigns it.
     */
    @Nullable
    public app.ui.inject.TicketClickListener getActions() {
      return ticketClickListener;
    }

    /**
     * This variable is exposed through getViewModel and setViewModel, not under the field's own
     * name.
     */
    @Bindable
    protected com.daltafen.ui.viewmodel.TicketsViewModel ticketsViewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.TicketsViewModel getViewModel() {
      return ticketsViewModel;
    }

    /**
     * Arguments are stored in the order given. Ten parameters share the type ConstraintLayout and
     * four share TextView, so a caller that swaps two of them still compiles but binds the wrong
     * views.
     */
    protected TicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Barrier barrier,
        android.widget.Button button,
        androidx.constraintlayout.widget.ConstraintLayout refreshButton,
        android.widget.TextView extraLineMessage,
        androidx.viewpager.widget.ViewPager featuredMyTicketsPager,
        androidx.constraintlayout.widget.ConstraintLayout gswToolbar,
        androidx.constraintlayout.widget.ConstraintLayout addTicketsButton,
        android.widget.ImageView imageView17,
        android.widget.ImageView imageView19,
        android.widget.ImageView secondaryButton,
        com.rd.PageIndicatorView indicatorFeaturedRestaurants,
        android.widget.ImageView ivTicketsHeader,
        android.widget.TextView loginButtonLabel,
        androidx.constraintlayout.widget.ConstraintLayout loginButton,
        android.widget.TextView myWarriorsAccountButtonLabel,
        androidx.constraintlayout.widget.ConstraintLayout accountButton,
        android.widget.TextView suitXchangeText,
        androidx.appcompat.widget.AppCompatTextView textViewTopBarHeader,
        androidx.constraintlayout.widget.ConstraintLayout helpButton,
        androidx.constraintlayout.widget.ConstraintLayout loginLabel,
        androidx.constraintlayout.widget.ConstraintLayout loggedInContainer,
        androidx.constraintlayout.widget.ConstraintLayout signInButton,
        androidx.constraintlayout.widget.ConstraintLayout itineraryContainer) {
        // _localFieldCount goes to ViewDataBinding unchanged and must cover every observable slot
        // that the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.button = button;
        this.refreshButton = refreshButton;
        this.extraLineMessage = extraLineMessage;
        this.featuredMyTicketsPager = featuredMyTicketsPager;
        this.gswToolbar = gswToolbar;
        this.addTicketsButton = addTicketsButton;
        this.imageView17 = imageView17;
        this.imageView19 = imageView19;
        this.secondaryButton = secondaryButton;
        this.indicatorFeaturedRestaurants = indicatorFeaturedRestaurants;
        this.ivTicketsHeader = ivTicketsHeader;
        this.loginButtonLabel = loginButtonLabel;
        this.loginButton = loginButton;
        this.myWarriorsAccountButtonLabel = myWarriorsAccountButtonLabel;
        this.accountButton = accountButton;
        this.suitXchangeText = suitXchangeText;
        this.textViewTopBarHeader = textViewTopBarHeader;
        this.helpButton = helpButton;
        this.loginLabel = loginLabel;
        this.loggedInContainer = loggedInContainer;
        this.signInButton = signInButton;
        this.itineraryContainer = itineraryContainer;
    }

    /**
     * getActions reads ticketClickListener directly, so it returns a value passed here only if the
     * implementation assigns that field.
     */
    public abstract void setActions(@Nullable app.ui.inject.TicketClickListener ticketClickListener);

    /**
     * getViewModel reads ticketsViewModel directly, so the same rule applies to this setter.
     */
    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.TicketsViewModel ticketsViewModel);
}
