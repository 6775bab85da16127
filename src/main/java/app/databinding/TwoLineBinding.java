/*
 * Binds a title, a subtitle and a divider view to a GameItemViewModel. The concrete subclass
 * implements setLineViewModel to store the model for the layout expressions, and getLineViewModel
 * returns it, or null if none has been set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameItemViewModel;

public abstract class TwoLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @Bindable
  protected GameItemViewModel mLineViewModel;

  @Nullable
  public GameItemViewModel getLineViewModel() {
    return mLineViewModel;
  }

  protected TwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View divider) {
    // The views are resolved by the caller and stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setLineViewModel(@Nullable GameItemViewModel lineViewModel);
}
