/*
 * Abstract data binding for a card holding a checkbox and an icon, bound to one MarchCauses.Cause
 * item; subclasses implement setItem to store the value that getItem returns.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.MarchCauses;

public abstract class CheckableCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected MarchCauses.Cause item;

  @Nullable
  public MarchCauses.Cause getItem() {
    return item;
  }

  protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CheckBox checkBox, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.checkBox = checkBox;
    this.icon = icon;
  }

  public abstract void setItem(@Nullable MarchCauses.Cause item);
}
