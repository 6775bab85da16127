package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayByPlayViewModel2;

/**
 * Binding with no view fields; it holds only the view model variable.
 */
public abstract class SingleValueBinding extends ViewDataBinding {

    protected SingleValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Nullable; the value is kept in mViewModel.
     */
    public abstract void setViewModel(@Nullable PlayByPlayViewModel2 ViewModel);

    @Bindable
    protected PlayByPlayViewModel2 mViewModel;

    @Nullable
    public PlayByPlayViewModel2 getViewModel() {
      return mViewModel;
    }
}
