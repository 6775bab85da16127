/*
 * Exposes one TextView and a bindable CardDetailViewModel named state; a subclass supplies the
 * view and implements setState, and getState returns null until it does.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardDetailViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @Bindable
    protected CardDetailViewModel state;

    @Nullable
    public CardDetailViewModel getState() {
      return state;
    }

    /**
     * Passes the base arguments to ViewDataBinding, then keeps the single text view.
     */
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setState(@Nullable CardDetailViewModel State);
}
