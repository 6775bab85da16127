/*
 * Holds a card layout of twenty-one views (a container, three CardViews, ten text views, three
 * icons, an action button and three dividers) together with a bindable EventModuleViewModel. A
 * concrete subclass supplies every view through the constructor and implements setCardData. This
 * class only stores the references and returns the model from getCardData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EventModuleViewModel;

public abstract class LiveGameCardBinding extends ViewDataBinding {
    /**
     * All references are final and set once in the constructor, so the views of one binding
     * instance never change; a different layout instance needs a new binding.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final TextView homeNameText;

    @NonNull
    public final TextView awayNameText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final CardView middleCard;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final TextView bottomLeftText;

    @NonNull
    public final TextView bottomCenterText;

    @NonNull
    public final TextView bottomRightText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Null until a subclass assigns it, so getCardData can return null.
     */
    @Bindable
    protected EventModuleViewModel cardData;

    @Nullable
    public EventModuleViewModel getCardData() {
      return cardData;
    }

    /**
     * Takes twenty-one view parameters in a fixed order. Several share the type TextView or
     * CardView, so passing two of them swapped would compile and silently mix up the views.
     */
    protected LiveGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cardContainer, CardView topCard, TextView homeNameText,
            TextView awayNameText, TextView scoreText, CardView middleCard, TextView leftText,
            TextView centerText, TextView rightText, CardView bottomCard,
            TextView bottomLeftText, TextView bottomCenterText, TextView bottomRightText,
            AppCompatImageView leftIcon, AppCompatImageView centerIcon,
            AppCompatImageView rightIcon, AppCompatButton actionButton, TextView statusText,
            View topDivider, View middleDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.topCard = topCard;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.scoreText = scoreText;
        this.middleCard = middleCard;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.bottomCard = bottomCard;
        this.bottomLeftText = bottomLeftText;
        this.bottomCenterText = bottomCenterText;
        this.bottomRightText = bottomRightText;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * The only entry point for the model; declaring it here lets callers set data without knowing
     * the concrete subclass.
     */
    public abstract void setCardData(@Nullable EventModuleViewModel cardData);
}
