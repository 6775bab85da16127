/*
 * Exposes six views of its layout as public final fields and holds two variables, a ClickActions
 * and a CreateAccountViewModel. A concrete subclass passes the views to the constructor and
 * implements both abstract setters, which store the values that the getters return.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ResourceStateBinding: the views that ResourceStateBinding binds, and its variables.
 */
public abstract class BaseResourceStateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView firstAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondAction;
    @NonNull
    public final android.widget.ProgressBar indeterminateBar;
    @NonNull
    public final android.widget.TextView thirdAction;
    @NonNull
    public final android.widget.TextView textViewSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Both variables stay null until their setters run, so callers of the getters must handle
     * null.
     */
    @Bindable
    protected app.ui.inject.ClickActions actions;

    @Nullable
    public app.ui.inject.ClickActions getActions() {
      return actions;
    }

    @Bindable
    protected app.viewmodel.CreateAccountViewModel viewModel;

    @Nullable
    public app.viewmodel.CreateAccountViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Views are matched to fields by position. thirdAction, textViewSubtitle and tvTitle are all
     * TextViews, so a misordered call compiles yet binds the wrong views.
     */
    protected BaseResourceStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView firstAction,
        androidx.appcompat.widget.AppCompatButton secondAction,
        android.widget.ProgressBar indeterminateBar,
        android.widget.TextView thirdAction,
        android.widget.TextView textViewSubtitle,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.indeterminateBar = indeterminateBar;
        this.thirdAction = thirdAction;
        this.textViewSubtitle = textViewSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: the subclass decides how a new value is stored and rebound.
     */
    public abstract void setActions(@Nullable app.ui.inject.ClickActions actions);

    public abstract void setViewModel(@Nullable app.viewmodel.CreateAccountViewModel viewModel);
}
