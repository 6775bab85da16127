/*
 * Holds one TextView and a SectionViewModel variable for a subclass that implements the setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextItemBinding: the views that TextItemBinding binds, and its variables.
 */
public abstract class TextItemBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected app.viewmodel.SectionViewModel textModel;

    @Nullable
    public app.viewmodel.SectionViewModel getTextModel() {
      return textModel;
    }

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. titleView is stored exactly as passed.
     */
    protected TextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * getTextModel reads the protected field directly, so it returns a value passed here only if
     * the implementation assigns that field.
     */
    public abstract void setTextModel(@Nullable app.viewmodel.SectionViewModel textModel);
}
