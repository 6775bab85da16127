/*
 * Abstract data-binding base for a card layout that holds seventeen views as public final fields
 * and one bindable EventButtonViewModel. A concrete subclass passes the already located views to
 * the protected constructor and implements setCardModel. getCardModel only returns the stored
 * cardModel field. No binding logic lives in this class itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.EventButtonViewModel;

public abstract class CardContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @Nullable
    @Bindable
    protected EventButtonViewModel cardModel;

    /**
     * Returns the field as it stands and does not trigger a rebind, so it can be null before any
     * model is set.
     */
    @Nullable
    public EventButtonViewModel getCardModel() {
      return cardModel;
    }

    /**
     * Left abstract, so each concrete binding decides how a new model marks itself dirty and which
     * views it updates.
     */
    public abstract void setCardModel(@Nullable EventButtonViewModel cardModel);

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    @NonNull
    public final CardView card;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView extraText;

    protected CardContentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView icon,
            ImageView avatar,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView subtitleText,
            AppCompatButton actionButton,
            TextView firstText,
            TextView secondText,
            androidx.appcompat.widget.AppCompatButton secondaryButton,
            androidx.appcompat.widget.AppCompatTextView detailText,
            androidx.appcompat.widget.AppCompatTextView footerText,
            CardView card,
            androidx.constraintlayout.widget.ConstraintLayout container,
            View divider,
            androidx.appcompat.widget.AppCompatTextView badgeText,
            TextView labelText,
            TextView valueText,
            TextView extraText) {
        // The base class is set up before any field is assigned. localFieldCount tells it how many
        // observable slots the subclass may register for change tracking.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondaryButton = secondaryButton;
        this.detailText = detailText;
        this.footerText = footerText;
        this.card = card;
        this.container = container;
        this.divider = divider;
        this.badgeText = badgeText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.extraText = extraText;
    }
}
