package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChaseEventItemViewModel;

/**
 * Binding base with no views of its own. It only holds the bindable viewModel for subclasses.
 */
public abstract class ModelBinding extends ViewDataBinding  {

  //region Data Holders.
  @Bindable
  protected ChaseEventItemViewModel viewModel;
  //endregion

  //region Constructor
  protected ModelBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  //endregion
}
