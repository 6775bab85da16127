/*
 * Abstract binding for a ticket item layout that exposes sixteen views, among them a TicketView, a
 * Guideline and a call-to-action button, plus one bindable TicketItemViewModel. A subclass passes
 * the views to the constructor and implements setItem. getItem only returns the stored field.
 * Because item is @Bindable, it has a property id that changes can be reported under through
 * notifyPropertyChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vipulasri.ticketview.TicketView;

import app.viewmodel.TicketItemViewModel;

/**
 * Data binding support class for the ticket item
 */
public abstract class TicketItemBinding extends ViewDataBinding {

    // The item being bound
    @Nullable
    @Bindable
    protected app.viewmodel.TicketItemViewModel item;

    /**
     * Returns null until a subclass's setItem stores a model, and reading it triggers no rebind.
     */
    @Nullable
    public app.viewmodel.TicketItemViewModel getItem() {
      return item;
    }

    // Setter for the bound item
    public abstract void setItem(@Nullable TicketItemViewModel item);

    // Bound views
    @NonNull
    public final AppCompatButton ctaButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * A Guideline is an invisible positioning helper in a ConstraintLayout, so unlike the other
     * fields it shows nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final TicketView ticketView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView venueText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    // Constructor. In addition to standard parameters, also takes parameters for all the viewbinding
    // views (bound views)
    protected TicketItemBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatButton ctaButton,
                                ConstraintLayout container,
                                Guideline guideline,
                                ImageView logoImage,
                                ImageView secondaryImage,
                                ImageView imageLeft,
                                ImageView imageRight,
                                ImageView imageTop,
                                TicketView ticketView,
                                TextView titleText,
                                TextView subtitleText,
                                TextView priceText,
                                TextView dateText,
                                TextView venueText,
                                TextView detailText,
                                TextView footerText) {
        // The base class is initialised before any view field is assigned, so nothing that runs
        // during super() can see these fields. Each argument is stored as passed, with no null
        // checks despite @NonNull.
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.container = container;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.secondaryImage = secondaryImage;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.ticketView = ticketView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.venueText = venueText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
