/*
 * Abstract binding with no view fields that holds a StringViewModel, readable through getViewModel
 * and written by the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.StringViewModel;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    @Bindable
    protected StringViewModel viewModel;

    @Nullable
    public StringViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Only forwards its arguments to ViewDataBinding.
     */
    protected ViewModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable StringViewModel viewModel);

}
