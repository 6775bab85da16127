package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout that ItemBindingHolder binds: its views and its viewModel variable.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @Bindable
    protected app.viewmodel.HtmlTextViewModel viewModel;

    @Nullable
    public app.viewmodel.HtmlTextViewModel getViewModel() {
        return viewModel;
    }

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable app.viewmodel.HtmlTextViewModel viewModel);
}
