/*
 * Abstract data binding for a compact article header row with an icon, a divider, and title and
 * subtitle texts, bound to a HeaderModuleViewModel; subclasses implement setData to store the
 * model that getData returns.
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

import app.viewmodel.HeaderModuleViewModel;

public abstract class ItemArticleModuleMinimizedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected HeaderModuleViewModel data;

  @Nullable
  public HeaderModuleViewModel getData() {
    return data;
  }

  /**
   * The five views are stored in the order received; title and subtitle share a type, so swapping
   * those two arguments would compile and bind the wrong text.
   */
  protected ItemArticleModuleMinimizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, View divider, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setData(@Nullable HeaderModuleViewModel data);
}
