package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GetHereBindingImpl: the views that GetHereBindingImpl binds, and its variables.
 */
public abstract class GetHereBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView noSearchResults;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView infoText;

    @Bindable
    protected app.storyteller.callbacks.Refreshable state;

    @Bindable
    protected com.daltafen.ui.viewmodel.ChaseGetHereViewModel viewModel;

    protected GetHereBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleText,
        android.widget.Button actionButton,
        androidx.recyclerview.widget.RecyclerView list,
        android.widget.TextView noSearchResults,
        android.widget.TextView footerText,
        android.widget.TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.list = list;
        this.noSearchResults = noSearchResults;
        this.footerText = footerText;
        this.infoText = infoText;
    }

    public abstract void setState(@Nullable app.storyteller.callbacks.Refreshable state);

    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.ChaseGetHereViewModel viewModel);
}
