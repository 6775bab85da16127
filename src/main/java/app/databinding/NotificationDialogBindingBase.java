/*
 * Abstract binding for a dialog layout that holds a button, a LinearLayout container and a text
 * label as final fields, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationDialogBindingBase extends ViewDataBinding {

    /**
     * Set once in the constructor; subclasses and callers reach the dialog's button through this
     * field.
     */
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView label;

    /**
     * _localFieldCount is the observable slot count passed to ViewDataBinding. Views arrive as button,
     * container, label.
     */
    protected NotificationDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, LinearLayout container, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.label = label;
    }
}
