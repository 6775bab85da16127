/*
 * Holds one custom checkbox view and a nullable CheckableViewModel named filter. The subclass
 * passes the view to the constructor and implements setFilter, while getFilter returns the stored
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CheckBoxFilterBinding: the views that CheckBoxFilterBinding binds, and its variables.
 */
public abstract class CheckBoxFilterBindingBase extends ViewDataBinding {

    @NonNull
    public final com.daltafen.ui.view.custom.CheckBoxFilter checkBox;

    @Bindable
    protected app.menu.CheckableViewModel filter;

    @Nullable
    public app.menu.CheckableViewModel getFilter() {
      return filter;
    }

    protected CheckBoxFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        com.daltafen.ui.view.custom.CheckBoxFilter checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * getFilter reads the same field, so it stays null until a subclass stores a value.
     */
    public abstract void setFilter(@Nullable app.menu.CheckableViewModel filter);
}
