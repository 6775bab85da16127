/*
 * Base for a binding whose only bound variable is a StringResource held in mData; it declares no
 * view fields, and subclasses implement setData and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    @Bindable
    protected app.ui.StringResource mData;

    @Nullable
    public app.ui.StringResource getData() {
      return mData;
    }

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable app.ui.StringResource data_);
}
