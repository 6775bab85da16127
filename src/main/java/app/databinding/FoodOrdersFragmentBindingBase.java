/*
 * Base binding for a food orders screen. It keeps a FoodOrdersViewModel in the bindable mViewModel
 * and holds a divider, a FrameLayout container, a RecyclerView, a LinearLayout named emptyView and
 * an included layout bound as FoodDetailsBinding, all set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.daltafen.ui.viewmodel.FoodOrdersViewModel;

public abstract class FoodOrdersFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected FoodOrdersViewModel mViewModel;

    @Nullable
    public FoodOrdersViewModel getViewModel() {
      return mViewModel;
    }
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    /**
     * The included layout is exposed as its own binding object, so its views and variables are
     * reached through loaderInclude rather than directly on this class.
     */
    @NonNull
    public final app.databinding.FoodDetailsBinding loaderInclude;

    /**
     * The views arrive already resolved; this constructor only stores them after the base
     * initialisation.
     */
    protected FoodOrdersFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.FrameLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout emptyView
        , app.databinding.FoodDetailsBinding loaderInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.loaderInclude = loaderInclude;
    }
    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.FoodOrdersViewModel ViewModel);
}
