/*
 * Abstract binding holding one title TextView and a bindable ItemViewModel; the setter is left to
 * subclasses, and getTitleModel returns the protected field as last assigned, which is null until
 * then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.ItemViewModel;

public abstract class TitleBaseBinding extends ViewDataBinding {
  // region bindings
  @Bindable
  protected ItemViewModel titleModel;

  @Nullable
  public ItemViewModel getTitleModel() {
    return titleModel;
  }

    // endregion bindings
    @NonNull
  public final TextView titleView;

    protected TitleBaseBinding(final Object _bindingComponent, final View _root,
                                                   final int _localFieldCount,
        final TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Declared abstract, so each subclass decides how a new model reaches titleView.
     */
    public abstract void setTitleModel(@Nullable ItemViewModel titleModel);
}
