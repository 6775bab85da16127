/*
 * Holds one TextView and a LabelViewModel variable for a subclass that implements the setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SingleTextBindingImpl: the views that SingleTextBindingImpl binds, and its variables.
 */
public abstract class TextBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    @Bindable
    protected app.menu.LabelViewModel viewModel;

    @Nullable
    public app.menu.LabelViewModel getViewModel() {
      return viewModel;
    }

    /**
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * getViewModel reads the protected field directly, so it returns a value passed here only if
     * the implementation assigns that field.
     */
    public abstract void setViewModel(@Nullable app.menu.LabelViewModel viewModel);
}
