/*
 * Abstract binding for a category list layout. It exposes the layout's RecyclerView,
 * NestedScrollView, included FlagLabelBinding and LinearLayout as final fields, and holds a
 * bindable FeaturedEventsAndCategoriesViewModel that subclasses set through setViewModel.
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

import com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel;

public abstract class CategoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FlagLabelBinding header;

    @NonNull
    public final LinearLayout container;

    @Bindable
    protected FeaturedEventsAndCategoriesViewModel viewModel;

    @Nullable
    public FeaturedEventsAndCategoriesViewModel getViewModel() {
      return viewModel;
    }

    protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, NestedScrollView scrollView, FlagLabelBinding sponsorBinding, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.scrollView = scrollView;
        // The included binding passed in as sponsorBinding is stored as header.
        this.header = sponsorBinding;
        this.container = container;
    }

    /**
     * Abstract; until a subclass stores a model, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable FeaturedEventsAndCategoriesViewModel featuredEventsAndCategoriesViewModel);
}
