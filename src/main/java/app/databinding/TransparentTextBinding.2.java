package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that holds one bindable StringResource. Subclasses implement setText.
 */
public abstract class TransparentTextBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected app.ui.StringResource text;

    protected TransparentTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable app.ui.StringResource text);
}
