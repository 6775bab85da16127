/*
 * Abstract binding base that holds a nullable label string and a nullable checked flag, each with
 * a getter, and leaves both setters to a concrete subclass; the constructor only forwards its
 * three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedLabelBinding extends ViewDataBinding {
    @Bindable
    protected String label;

    @Nullable
    public String getLabel() {
      return label;
    }
    @Bindable
    protected Boolean checked;

    @Nullable
    public Boolean getChecked() {
      return checked;
    }

    protected CheckedLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLabel(@Nullable String label);
    public abstract void setChecked(@Nullable Boolean checked);
}
