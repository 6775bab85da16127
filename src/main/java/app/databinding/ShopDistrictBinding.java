/*
 * Base binding for a shop list layout. It has two bindable variables, a ShopListViewModel in
 * mShopDistrict and a ShopDistrictFragment in mFragment, each with its own getter and abstract
 * setter. It also holds a container, a divider and a RecyclerView stored at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.viewmodel.ShopListViewModel;

import com.daltafen.ui.view.fragment.ShopDistrictFragment;

public abstract class ShopDistrictBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ShopListViewModel mShopDistrict;

    @Nullable
    public ShopListViewModel getShopDistrict() {
      return mShopDistrict;
    }
    /**
     * Set apart from mShopDistrict, so the two variables can change independently; both are null
     * until their setters run.
     */
    @Bindable
    protected ShopDistrictFragment mFragment;

    @Nullable
    public ShopDistrictFragment getFragment() {
      return mFragment;
    }
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Only stores the three resolved views after ViewDataBinding is initialised; the fields are
     * final, so they cannot be reassigned later.
     */
    protected ShopDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }
    public abstract void setShopDistrict(@Nullable app.viewmodel.ShopListViewModel ShopDistrict);
    public abstract void setFragment(@Nullable com.daltafen.ui.view.fragment.ShopDistrictFragment Fragment);
}
