/*
 * Holds the views of a card layout: two images, a set of date, time, title, subtitle, location,
 * opponent, description, footer and extra text views, a divider, an action text and a
 * MaterialButton, all inside a CardView and its ConstraintLayout. It also carries one bindable
 * EventButtonViewModel, stored by the subclass's setCardData and returned by getCardData, which is
 * null before the model is set. Because the fields are final, each view reference is fixed once
 * the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.EventButtonViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class DetailCardBinding extends ViewDataBinding {

    @Bindable
    protected EventButtonViewModel cardData;

    @Nullable
    public EventButtonViewModel getCardData() {
      return cardData;
    }

    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final ImageView logoImage;
    /**
     * Several fields are typed as AppCompatTextView rather than TextView, so callers get the
     * AppCompat type without casting.
     */
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView locationText;
    @NonNull
    public final AppCompatTextView opponentText;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout cardContent;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView extraText;

    /**
     * Sixteen views are received. ViewDataBinding is initialised first with the binding component,
     * root and local field count, and then each view goes into its matching final field.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView heroImage, ImageView logoImage, AppCompatTextView dateText, AppCompatTextView timeText,
            TextView titleText, TextView subtitleText, AppCompatTextView locationText, AppCompatTextView opponentText,
            CardView card, ConstraintLayout cardContent, View divider, AppCompatTextView actionText,
            MaterialButton actionButton, TextView descriptionText, TextView footerText, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heroImage = heroImage;
        this.logoImage = logoImage;
        this.dateText = dateText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.locationText = locationText;
        this.opponentText = opponentText;
        this.card = card;
        this.cardContent = cardContent;
        this.divider = divider;
        this.actionText = actionText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.extraText = extraText;
    }

    public abstract void setCardData(@Nullable EventButtonViewModel data);
}
