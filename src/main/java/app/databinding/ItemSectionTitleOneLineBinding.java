package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout that PriceHolder binds: its views and its model variable.
 */
public abstract class ItemSectionTitleOneLineBinding extends ViewDataBinding {
    @Bindable
    protected app.ui.StringResource model;

    @Nullable
    public app.ui.StringResource getModel() {
        return model;
    }

    protected ItemSectionTitleOneLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable app.ui.StringResource model);
}
