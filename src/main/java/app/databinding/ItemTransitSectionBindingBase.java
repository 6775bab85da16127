/*
 * Abstract binding for a layout with a title TextView, a subtitle TextView and a RecyclerView,
 * carrying one bindable ContentAndCtas model. setItemModel is left to subclasses, and getItemModel
 * returns the protected field as it stands, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TransportationList;

public abstract class ItemTransitSectionBindingBase extends ViewDataBinding {
  // region bindings
  @Bindable
  protected TransportationList.Transportation.ContentAndCtas itemModel;

  @Nullable
  public TransportationList.Transportation.ContentAndCtas getItemModel() {
    return itemModel;
  }

    // endregion bindings
    @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

    /**
     * The views are fixed at construction; only itemModel can change later.
     */
    protected ItemTransitSectionBindingBase(final Object _bindingComponent, final View _root,
                                                   final int _localFieldCount,
        final TextView titleView, final RecyclerView recyclerView,
        final TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItemModel(@Nullable TransportationList.Transportation.ContentAndCtas itemModel);
}
