/*
 * Holds the view references and two bindable values for an account overview screen, so that a
 * concrete subclass can push data into the layout. A subclass passes every view to the protected
 * constructor, which stores them in final fields. The subclass also implements setState and
 * setViewModel to store the two values that the getters later return. Callers reach the views
 * through the public fields and read the current values through getViewModel and getState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.FoxtrotProduct;
import app.viewmodel.EventDetailsViewModel;

/**
 * Base binding for the account overview layout. It exposes twenty-two views and two bindable
 * variables, the view model and a FoxtrotProduct.
 */
public abstract class AccountOverviewBinding extends ViewDataBinding {
    /**
     * The four Barrier fields and the Guideline are layout helpers held like the other views;
     * nothing in this class reads them.
     */
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final Barrier middleBarrier;
    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footnoteText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView helperText;
    /**
     * getViewModel returns this field as is, so it reads null until a subclass stores a value in
     * it.
     */
    @Bindable
    protected EventDetailsViewModel mViewModel;

    @Nullable
    public EventDetailsViewModel getViewModel() {
      return mViewModel;
    }
    /**
     * Despite its name, this field holds a FoxtrotProduct, and setState is the only setter
     * declared for it.
     */
    @Bindable
    protected FoxtrotProduct mState;

    @Nullable
    public FoxtrotProduct getState() {
      return mState;
    }

    /**
     * Each view argument is stored in the field of the same name. _localFieldCount goes to
     * ViewDataBinding unchanged and sets how many observable fields the subclass may register.
     */
    protected AccountOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier topBarrier, Barrier middleBarrier, Barrier bottomBarrier, Barrier endBarrier,
        AppCompatButton actionButton, TextView titleText, Guideline guideline, ImageView avatarImage,
        ImageView iconImage, ImageView arrowImage, ImageView badgeImage, View topDivider,
        View bottomDivider, TextView labelText, TextView valueText, TextView subtitleText,
        TextView detailText, TextView footnoteText, TextView statusText, TextView amountText,
        TextView dateText, TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.middleBarrier = middleBarrier;
        this.bottomBarrier = bottomBarrier;
        this.endBarrier = endBarrier;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.guideline = guideline;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footnoteText = footnoteText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.helperText = helperText;
    }

    /**
     * The subclass must store the argument in mState, because getState reads only that field.
     */
    public abstract void setState(@Nullable FoxtrotProduct state);

    /**
     * The implementation must put the argument in mViewModel for getViewModel to return it; null
     * is allowed.
     */
    public abstract void setViewModel(@Nullable EventDetailsViewModel viewModel);
}
