/*
 * Pairs a header, held as a nested FlagLabelBinding, and a RecyclerView with a bindable
 * CurrentEventsViewModel that a concrete subclass sets through setListData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CurrentEventsViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    /**
     * A child binding, not a view; the header's views are reached through that binding's fields.
     */
    @NonNull
    public final FlagLabelBinding headerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until assigned, so getListData may return null.
     */
    @Bindable
    protected CurrentEventsViewModel listData;

    @Nullable
    public CurrentEventsViewModel getListData() {
      return listData;
    }

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlagLabelBinding headerContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setListData(@Nullable CurrentEventsViewModel listData);
}
