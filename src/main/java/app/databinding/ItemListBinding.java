/*
 * Holds a recycler view and a title view for a list layout, together with a bindable item model
 * that getItem exposes. setItem is abstract, so writing mItem and pushing it onto the views is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.TeamLeadersViewModel;

public abstract class ItemListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable TeamLeadersViewModel Item);
    @Nullable
    public TeamLeadersViewModel getItem() {
        return mItem;
    }

    @Bindable
    protected TeamLeadersViewModel mItem;
}
