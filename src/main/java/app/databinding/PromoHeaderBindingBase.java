/*
 * Gives typed access to a promo header layout made of an image, three text views and a nested
 * FlagLabelBinding, plus one bindable LinkModuleViewModel variable. Subclasses pass the views once
 * through the constructor and implement setImageState, and getImageState returns the stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LinkModuleViewModel;

public abstract class PromoHeaderBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding for an included layout, not a view.
   */
  @NonNull
  public final FlagLabelBinding includedToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Protected and never initialised here. getImageState returns null until subclass code assigns
   * it.
   */
  @Bindable
  protected LinkModuleViewModel imageState;

  @Nullable
  public LinkModuleViewModel getImageState() {
    return imageState;
  }

  protected PromoHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FlagLabelBinding includedToolbar, TextView titleText, TextView subtitleText,
      TextView detailText) {
    // _localFieldCount sizes the observed-field slots in ViewDataBinding. The views are stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.includedToolbar = includedToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setImageState(@Nullable LinkModuleViewModel imageState);
}
