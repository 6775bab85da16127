/*
 * Data-binding holder for a layout with a single button. It keeps a reference to the button and a
 * bindable view model. setViewModel is abstract, so a concrete subclass decides how the model
 * reaches mViewModel and the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ContentItemViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setViewModel(@Nullable ContentItemViewModel ViewModel);

    @Bindable
    protected ContentItemViewModel mViewModel;

    @Nullable
    public ContentItemViewModel getViewModel() {
      return mViewModel;
    }
}
