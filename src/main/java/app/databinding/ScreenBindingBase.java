/*
 * Abstract binding base holding a bindable ScreenViewModel: getViewModel returns the stored value,
 * possibly null, while subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ScreenViewModel;

public abstract class ScreenBindingBase extends ViewDataBinding {
  @Bindable protected ScreenViewModel viewModel;

  @Nullable
  public ScreenViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The local field count sizes the observable slots that ViewDataBinding tracks.
   */
  protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ScreenViewModel viewModel);
}
