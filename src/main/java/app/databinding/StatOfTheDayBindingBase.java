/*
 * Gives typed access to the views of a card layout (icon, title texts, a button, label and value
 * texts, dividers and a nested FlagLabelBinding) and carries one bindable PlayerSpotlightViewModel
 * variable. Subclasses pass the views once through the constructor and implement setCardState,
 * while getCardState returns the current value.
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

import app.viewmodel.PlayerSpotlightViewModel;

public abstract class StatOfTheDayBindingBase extends ViewDataBinding {
  @NonNull
  public final View cardDivider;

  @NonNull
  public final ImageView cardIcon;

  /**
   * A nested binding for an included layout, not a view. Its views are reached through this
   * object.
   */
  @NonNull
  public final FlagLabelBinding includedToolbar;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final AppCompatButton cardButton;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardValue;

  @NonNull
  public final View cardFooter;

  /**
   * Protected and never initialised here. It reads as null until subclass code such as
   * setCardState assigns it.
   */
  @Bindable
  protected PlayerSpotlightViewModel cardState;

  @Nullable
  public PlayerSpotlightViewModel getCardState() {
    return cardState;
  }

  protected StatOfTheDayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View cardDivider, ImageView cardIcon, FlagLabelBinding includedToolbar, TextView cardTitle,
      CardView cardView, TextView cardSubtitle, AppCompatButton cardButton, TextView cardLabel,
      TextView cardValue, View cardFooter) {
    // _localFieldCount sizes the observer slots in ViewDataBinding. The views after it are stored
    // in the order given, so same-typed TextView and View arguments must not be swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDivider = cardDivider;
    this.cardIcon = cardIcon;
    this.includedToolbar = includedToolbar;
    this.cardTitle = cardTitle;
    this.cardView = cardView;
    this.cardSubtitle = cardSubtitle;
    this.cardButton = cardButton;
    this.cardLabel = cardLabel;
    this.cardValue = cardValue;
    this.cardFooter = cardFooter;
  }

  public abstract void setCardState(@Nullable PlayerSpotlightViewModel cardState);
}
