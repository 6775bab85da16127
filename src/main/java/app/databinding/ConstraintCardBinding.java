/*
 * Holds references to a search-result card's image, badge, three text views and divider inside a
 * constraint container, plus the bindable SearchResult slot. The concrete subclass implements
 * setCardData and decides how each field reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.SearchResult;

public abstract class ConstraintCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider;

  @Bindable
  protected SearchResult cardData;

  @Nullable
  public SearchResult getCardData() {
    return cardData;
  }

  protected ConstraintCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, ImageView badge, TextView titleText,
      TextView subtitleText, TextView timeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.divider = divider;
  }

  public abstract void setCardData(@Nullable SearchResult cardData);
}
