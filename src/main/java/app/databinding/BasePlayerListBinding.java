/*
 * Abstract data-binding holder for a layout with a sponsor label include, a linear container, a
 * recycler list and a nested scroll view. It keeps those inflated views in final fields, along
 * with one bindable PlayerDetailViewModel variable. Subclasses implement setViewModel, which
 * stores that variable and requests any rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PlayerDetailViewModel;

public abstract class BasePlayerListBinding extends ViewDataBinding {
    // views
    @NonNull
        public final FlagLabelBinding sponsoredBy;
    @NonNull
        public final LinearLayout container;
    @NonNull
        public final RecyclerView playersList;
    @NonNull
        public final NestedScrollView scrollContainer;
    // variables
    @Bindable
        protected PlayerDetailViewModel viewModel;

    @Nullable
    public PlayerDetailViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Receives views already looked up from the inflated layout. It passes the binding component,
     * root and local field count to ViewDataBinding, which sizes its observer slots from that
     * count.
     */
    protected BasePlayerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlagLabelBinding sponsoredBy
        , LinearLayout container
        , RecyclerView playersList
        , NestedScrollView scrollContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sponsoredBy = sponsoredBy;
        this.container = container;
        this.playersList = playersList;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setViewModel(@Nullable PlayerDetailViewModel viewModel);
}
