/*
 * Base binding for a single row with a start icon, an end icon, a label, a divider and a
 * guideline. It carries one CardSummaryViewModel that a subclass stores through setState and that
 * getState returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardSummaryViewModel;

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;
    /**
     * Typed as CardSummaryViewModel but exposed under the state name; it stays null until setState
     * assigns it.
     */
    @Bindable
    protected CardSummaryViewModel mState;

    @Nullable
    public CardSummaryViewModel getState() {
      return mState;
    }

    /**
     * The five views are stored once in final fields and stay fixed for the binding's life.
     */
    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, ImageView startIcon, ImageView endIcon, TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.label = label;
        this.divider = divider;
    }

    /**
     * The implementation must write mState, because getState reads nothing else; null is accepted.
     */
    public abstract void setState(@Nullable CardSummaryViewModel state);
}
