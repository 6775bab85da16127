/*
 * Base binding for a screen with a title, a button, a RecyclerView list and three more text views,
 * carrying a ChaseGetHereViewModel and a Refreshable. A subclass hands the views to the
 * constructor and implements the two setters, while the getters only return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storyteller.callbacks.Refreshable;

import com.daltafen.ui.viewmodel.ChaseGetHereViewModel;

public abstract class ChaseGetHereBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView infoText;
    /**
     * Stays null until the subclass's setViewModel stores a value; getViewModel performs no lookup
     * of its own.
     */
    @Bindable
    protected ChaseGetHereViewModel mViewModel;

    @Nullable
    public ChaseGetHereViewModel getViewModel() {
      return mViewModel;
    }
    /**
     * Named as state but typed as the Refreshable callback interface; getState returns it
     * unchanged.
     */
    @Bindable
    protected Refreshable mState;

    @Nullable
    public Refreshable getState() {
      return mState;
    }

    /**
     * Assigns the six views, in argument order, to the final fields once the base class is built.
     */
    protected ChaseGetHereBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, Button actionButton, RecyclerView list, TextView subtitleText,
        TextView footerText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.list = list;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.infoText = infoText;
    }

    /**
     * The implementation must write mState, which is the only field getState reads.
     */
    public abstract void setState(@Nullable Refreshable state);

    public abstract void setViewModel(@Nullable ChaseGetHereViewModel viewModel);
}
