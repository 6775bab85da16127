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

/**
 * Binding for the category list, with one FeaturedEventsAndCategoriesViewModel variable.
 */
public abstract class CategoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A nested binding object for an included layout rather than a View. Its views are reached
     * through it.
     */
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

    /**
     * Arguments are positional: list, scrollView, header binding, then container.
     */
    protected CategoryListBinding(Object obj, View view, int i2, RecyclerView recyclerView, NestedScrollView nestedScrollView, FlagLabelBinding sponsorBinding, LinearLayout linearLayout) {
        super(obj, view, i2);
        this.list = recyclerView;
        this.scrollView = nestedScrollView;
        this.header = sponsorBinding;
        this.container = linearLayout;
    }

    public abstract void setViewModel(@Nullable FeaturedEventsAndCategoriesViewModel featuredEventsAndCategoriesViewModel);
}
