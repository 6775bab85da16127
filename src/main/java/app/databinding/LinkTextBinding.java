/*
 * Abstract binding base that keeps two final TextView references passed in by a subclass
 * constructor, plus a bindable GameItemViewModel that subclasses assign through their own
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VisibilityTextBinding: the views that VisibilityTextBinding binds, and its variables.
 */
public abstract class LinkTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView byLineText;
    @NonNull
    public final android.widget.TextView formattedText;

    /**
     * Protected so a subclass's setViewModel can write it; getViewModel only reads it and returns
     * null until a model has been set.
     */
    @Bindable
    protected app.viewmodel.GameItemViewModel mViewModel;

    @Nullable
    public app.viewmodel.GameItemViewModel getViewModel() {
      return mViewModel;
    }

    protected LinkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView byLineText,
        android.widget.TextView formattedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.byLineText = byLineText;
        this.formattedText = formattedText;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.GameItemViewModel mViewModel);
}
