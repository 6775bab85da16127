/*
 * Keeps an image view and a nested CheckedLabelBinding footer for a minimized link-out item, plus
 * the bindable TicketListItemViewModel that subclasses assign through setImageData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TicketListItemViewModel;

public abstract class ItemImageLinkOutModuleMinimizedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckedLabelBinding footer;

  @Bindable
  protected TicketListItemViewModel imageData;

  /**
   * Returns the field as stored, which is null until a value is set.
   */
  @Nullable
  public TicketListItemViewModel getImageData() {
    return imageData;
  }

  protected ItemImageLinkOutModuleMinimizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CheckedLabelBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.footer = footer;
  }

  public abstract void setImageData(@Nullable TicketListItemViewModel imageData);
}
