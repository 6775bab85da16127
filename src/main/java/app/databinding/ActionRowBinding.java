/*
 * Keeps final references to a button, two text views, a container view and an icon from one row
 * layout. It also holds one bindable ScreenViewModel, which a subclass stores through
 * setActionData; getActionData returns it, or null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ScreenViewModel;

public abstract class ActionRowBinding extends ViewDataBinding {

    @Bindable
    protected ScreenViewModel actionData;

    @Nullable
    public ScreenViewModel getActionData() {
      return actionData;
    }

    @NonNull
    public final Button button;
    @NonNull
    public final TextView label;
    @NonNull
    public final View container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding before
     * storing each view in its final field.
     */
    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView label,
        View container, ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.label = label;
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    public abstract void setActionData(@Nullable ScreenViewModel viewModel);
}
