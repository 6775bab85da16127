/*
 * Abstract binding for a layout with one TextView, labelText, and one bindable ResourceViewModel
 * item. A subclass implements setItem, and getItem returns the stored field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.ResourceViewModel;

public abstract class LabelBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected ResourceViewModel item;

    @Nullable
    public ResourceViewModel getItem() {
      return item;
    }

    /**
     * Implemented by a subclass; item stays null until it is called.
     */
    public abstract void setItem(@Nullable ResourceViewModel item);

    @NonNull
    public final TextView labelText;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }
}
