/*
 * Binding holder with no view references of its own. It stores a bindable play-by-play header view
 * model, leaves setViewModel to a subclass and returns the field through getViewModel, which is
 * null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayByPlayHeaderViewModel;

public abstract class SingleValueBinding extends ViewDataBinding {

    protected SingleValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PlayByPlayHeaderViewModel ViewModel);

    @Bindable
    protected PlayByPlayHeaderViewModel mViewModel;

    @Nullable
    public PlayByPlayHeaderViewModel getViewModel() {
      return mViewModel;
    }
}
