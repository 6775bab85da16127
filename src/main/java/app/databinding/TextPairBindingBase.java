/*
 * Holds one TextView and a DataModuleViewModel variable for a subclass that implements the setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextPairBinding: the views that TextPairBinding binds, and its variables.
 */
public abstract class TextPairBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected app.viewmodel.DataModuleViewModel ticket;

    @Nullable
    public app.viewmodel.DataModuleViewModel getTicket() {
      return ticket;
    }

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. titleText is stored exactly as passed.
     */
    protected TextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * getTicket reads the protected field directly, so it returns a value passed here only if the
     * implementation assigns that field.
     */
    public abstract void setTicket(@Nullable app.viewmodel.DataModuleViewModel ticket);
}
