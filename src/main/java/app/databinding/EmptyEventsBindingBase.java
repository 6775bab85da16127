/*
 * Holds a single label view and a bindable DataItemViewModel that a concrete subclass sets through
 * setRowData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DataItemViewModel;

public abstract class EmptyEventsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    /**
     * Starts null and getRowData returns it unchanged, so a caller that reads before any set gets
     * null.
     */
    @Bindable
    protected DataItemViewModel rowData;

    @Nullable
    public DataItemViewModel getRowData() {
      return rowData;
    }

    protected EmptyEventsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setRowData(@Nullable DataItemViewModel rowData);
}
