/*
 * Base binding for a LinearLayout container and a RecyclerView, bound to one nullable
 * ParkingOrdersViewModel. A concrete subclass sets the model through the abstract setViewModel,
 * and the constructor stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ParkingOrdersViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared between the view fields, yet nothing in this class assigns it, so it stays null
     * until a subclass sets it.
     */
    @Bindable
    protected ParkingOrdersViewModel viewModel;

    @Nullable
    public ParkingOrdersViewModel getViewModel() {
      return viewModel;
    }

    @NonNull
    public final LinearLayout container;

    /**
     * The two views have different types, so a swapped argument order would not compile.
     */
    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ParkingOrdersViewModel viewModel);
}
