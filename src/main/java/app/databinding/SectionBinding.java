package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout that BindingViewHolder binds: its views and its viewModel variable.
 */
public abstract class SectionBinding extends ViewDataBinding {
    @Bindable
    protected app.viewmodel.SectionViewModel viewModel;

    @Nullable
    public app.viewmodel.SectionViewModel getViewModel() {
        return viewModel;
    }

    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable app.viewmodel.SectionViewModel viewModel);
}
