/*
 * Binding base for a layout that has no variables or view fields, only the root passed to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainViewBinding extends androidx.databinding.ViewDataBinding {

    protected PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
