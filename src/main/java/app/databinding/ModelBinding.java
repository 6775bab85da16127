/*
 * Abstract binding with no views of its own that holds only a bindable ChaseEventItemViewModel. It
 * declares no setter, so getViewModel returns null until a subclass or this package assigns the
 * field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChaseEventItemViewModel;

public abstract class ModelBinding extends ViewDataBinding  {

  //region Data Holders.
  @Bindable
  protected ChaseEventItemViewModel viewModel;

  @Nullable
  public ChaseEventItemViewModel getViewModel() {
    return viewModel;
  }
  //endregion

  //region Constructor
  protected ModelBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  //endregion
}
