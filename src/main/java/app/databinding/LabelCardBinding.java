/*
 * Abstract binding for a card with an image and three text views, driven by one bindable
 * EventDateTimeViewModel. The generated subclass supplies the four views and implements setItem,
 * and callers read the item back through getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.EventDateTimeViewModel;

public abstract class LabelCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * Written only by the subclass inside setItem.
   */
  @Bindable
  protected EventDateTimeViewModel item;

  @Nullable
  public EventDateTimeViewModel getItem() {
    // Null until setItem has stored an item.
    return item;
  }

  /**
   * Each view is stored in the field of the same name. The three TextView parameters share a type,
   * so their order decides which field each one lands in.
   */
  protected LabelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView subtitleText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  /**
   * The subclass stores the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable EventDateTimeViewModel item);
}
