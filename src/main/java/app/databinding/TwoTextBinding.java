/*
 * Pairs a primary and a secondary TextView with a PlayEventViewModel; a subclass implements
 * setStateModel, and getStateModel returns the stored model or null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayEventViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Named stateModel but typed PlayEventViewModel; protected so the subclass setter can write
     * it.
     */
    @Bindable
    protected PlayEventViewModel stateModel;

    @Nullable
    public PlayEventViewModel getStateModel() {
      return stateModel;
    }

    protected TwoTextBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    TextView textPrimary, @NonNull
    TextView textSecondary) {
        // Both arguments are TextViews stored positionally, so swapping them compiles but shows
        // data in the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * Implemented by the concrete subclass; null is an accepted argument.
     */
    public abstract void setStateModel(@Nullable PlayEventViewModel stateModel);
}
