/*
 * Binds a single title view to a nullable DesignatedDriverObject.CTA value: the TextView is fixed
 * at construction, and the CTA is stored through the abstract setViewState and read back by
 * getViewState, which returns null until a value is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.DesignatedDriverObject;

public abstract class ClickToActionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable
    protected DesignatedDriverObject.CTA mViewState;

    @Nullable
    public DesignatedDriverObject.CTA getViewState() {
      return mViewState;
    }

    protected ClickToActionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewState(@Nullable DesignatedDriverObject.CTA viewState);
}
