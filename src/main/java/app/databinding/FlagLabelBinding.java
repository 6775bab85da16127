/*
 * Holds the two bindable variables of the flag-label layout, a nullable Boolean flag and a String
 * label, behind plain getters. Subclasses implement the setters, which store the value, mark it
 * dirty and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The base class of the FlagLabelBinding layouts: the variables that its layout binds. */
public abstract class FlagLabelBinding extends ViewDataBinding {

    @Bindable
    protected Boolean flag;

    @Nullable
    public Boolean getFlag() {
      return flag;
    }

    @Bindable
    protected String label;

    @Nullable
    public String getLabel() {
      return label;
    }

    protected FlagLabelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * FlagLabelBindingImpl unboxes a null flag to false, which makes its image invisible.
     */
    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setLabel(@Nullable String label);
}
