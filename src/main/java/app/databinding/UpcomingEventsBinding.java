package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemHmUpcomingEventsBinding: the views that ItemHmUpcomingEventsBinding binds, and its variables.
 */
public abstract class UpcomingEventsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
    @NonNull
    public final androidx.cardview.widget.CardView topCard;
    @NonNull
    public final android.widget.TextView homeNameText;
    @NonNull
    public final android.widget.TextView awayNameText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final androidx.cardview.widget.CardView middleCard;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView centerText;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final androidx.cardview.widget.CardView bottomCard;
    @NonNull
    public final android.widget.TextView bottomLeftText;
    @NonNull
    public final android.widget.TextView bottomCenterText;
    @NonNull
    public final android.widget.TextView bottomRightText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView centerIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton upcomingEventsFullScheduleButton;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View middleDivider;
    @NonNull
    public final android.view.View bottomDivider;

    @Bindable
    protected app.viewmodel.EventModuleViewModel mCardData;

    protected UpcomingEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout cardContainer,
        androidx.cardview.widget.CardView topCard,
        android.widget.TextView homeNameText,
        android.widget.TextView awayNameText,
        android.widget.TextView scoreText,
        androidx.cardview.widget.CardView middleCard,
        android.widget.TextView leftText,
        android.widget.TextView centerText,
        android.widget.TextView rightText,
        androidx.cardview.widget.CardView bottomCard,
        android.widget.TextView bottomLeftText,
        android.widget.TextView bottomCenterText,
        android.widget.TextView bottomRightText,
        androidx.appcompat.widget.AppCompatImageView leftIcon,
        androidx.appcompat.widget.AppCompatImageView centerIcon,
        androidx.appcompat.widget.AppCompatImageView rightIcon,
        androidx.appcompat.widget.AppCompatButton upcomingEventsFullScheduleButton,
        android.widget.TextView statusText,
        android.view.View topDivider,
        android.view.View middleDivider,
        android.view.View bottomDivider) {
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
        this.upcomingEventsFullScheduleButton = upcomingEventsFullScheduleButton;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setCardData(@Nullable app.viewmodel.EventModuleViewModel mCardData);
}
