/*
 * Abstract binding base for a card layout with two icons, three buttons, a divider and many text
 * views, all tied to a single EventButtonViewModel item. A concrete subclass locates the views,
 * hands them to the constructor and implements setItem. Callers then reach the views through the
 * public final fields and the current item through getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.EventButtonViewModel;

public abstract class GameCardBaseBinding extends ViewDataBinding {
    /**
     * Starts as null, and getItem returns whatever was last stored here, so it can be null before
     * any item is set.
     */
    @Bindable
     protected EventButtonViewModel mItem;

    @Nullable
    public EventButtonViewModel getItem() {
      return mItem;
    }
    /**
     * Each view field is final and assigned exactly once in the constructor, so these references
     * never change for the life of the binding.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final View divider;
    /**
     * The parameter order differs from the field declaration order: statusText and headerText come
     * before primaryButton, and actionButton comes last. A subclass must therefore pass views by
     * position in this list, not in field order.
     */
    protected GameCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, AppCompatTextView statusText, AppCompatTextView headerText, TextView subtitleText, AppCompatButton primaryButton, TextView footerText, AppCompatTextView titleText, AppCompatTextView labelText, AppCompatTextView dateText, AppCompatButton secondaryButton, CardView cardContainer, ConstraintLayout rootLayout, View divider, AppCompatTextView valueText, TextView timeText, TextView scoreText, TextView noteText, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusText = statusText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.footerText = footerText;
        this.titleText = titleText;
        this.labelText = labelText;
        this.dateText = dateText;
        this.secondaryButton = secondaryButton;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.valueText = valueText;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.noteText = noteText;
        this.actionButton = actionButton;
    }
    /**
     * Left to the concrete subclass, which decides how a new item reaches the views.
     */
    public abstract void setItem(@Nullable EventButtonViewModel item);
}
