/*
 * Declares three text views and a nullable PlayByPlayViewModel for a generated binding to fill.
 * The constructor stores the views the subclass has already found, the getter returns the stored
 * model, and the subclass writes the model through setPlayByPlayItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemRowPlayByPlayLastPlayBindingImpl: the views that ItemRowPlayByPlayLastPlayBindingImpl binds, and its variables.
 */
public abstract class PlayByPlayBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView lastPlayLabel;
    @NonNull
    public final android.widget.TextView playText;
    @NonNull
    public final android.widget.TextView matchupText;

    @Bindable
    protected app.viewmodel.PlayByPlayViewModel viewModel;

    @Nullable
    public app.viewmodel.PlayByPlayViewModel getViewModel() {
      return viewModel;
    }

    protected PlayByPlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView lastPlayLabel,
        android.widget.TextView playText,
        android.widget.TextView matchupText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastPlayLabel = lastPlayLabel;
        this.playText = playText;
        this.matchupText = matchupText;
    }

    /**
     * The setter's name differs from the getter's, but it is the only way to write the field that
     * getViewModel reads.
     */
    public abstract void setPlayByPlayItem(@Nullable app.viewmodel.PlayByPlayViewModel viewModel);
}
