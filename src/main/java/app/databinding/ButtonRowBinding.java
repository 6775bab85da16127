/*
 * Base binding for two AppCompatButtons, a label, an icon, a title, a subtitle and a divider, all
 * driven by one EventCardViewModel. The constructor stores the seven views, and a concrete
 * subclass must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EventCardViewModel;

public abstract class ButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View divider;

    /**
     * Null until a subclass sets it, and read back unchanged through getViewModel.
     */
    @Bindable
    protected EventCardViewModel viewModel;

    @Nullable
    public EventCardViewModel getViewModel() {
      return viewModel;
    }

    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatButton firstButton, AppCompatButton secondButton,
                               TextView label, ImageView icon, TextView title, TextView subtitle,
                               View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable EventCardViewModel viewModel);
}
