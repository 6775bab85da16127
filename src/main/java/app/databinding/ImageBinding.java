/*
 * Abstract binding for a single ImageView with a bindable MarchCauses.Cause item. Subclasses
 * change the item through setItem, and getItem reads it back, null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.MarchCauses;

public abstract class ImageBinding extends ViewDataBinding {
  //region Views
  @NonNull
  public final ImageView imageView;
  //endregion

  //region Data Holders.
  @Bindable
  protected MarchCauses.Cause item;

  @Nullable
  public MarchCauses.Cause getItem() {
    return item;
  }
  //endregion

  //region Abstract Methods
  public abstract void setItem(@Nullable MarchCauses.Cause item);
  //endregion

  //region Constructor.
  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    // The local field count is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
  //endregion

}
