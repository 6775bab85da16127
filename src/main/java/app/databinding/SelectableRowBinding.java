/*
 * Base type for a selectable row layout. It holds the button, icon, container and label, which are
 * passed in at construction and fixed afterwards, plus a bindable selected value. Subclasses
 * supply setSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableRowBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    /**
     * Boxed Boolean, so null means no selection has been assigned, which is distinct from false.
     * getSelected returns whatever was last stored.
     */
    @Bindable
    protected Boolean mSelected;

    @Nullable
    public Boolean getSelected() {
      return mSelected;
    }

    protected SelectableRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView icon, ConstraintLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public abstract void setSelected(@Nullable Boolean selected);
}
