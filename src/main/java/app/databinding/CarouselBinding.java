/*
 * Base binding for a paging carousel. It keeps the previous and next buttons, a PageIndicatorView,
 * a container and a ViewPager2, plus one ListSelectionViewModel that a subclass stores through
 * setViewModel and that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ListSelectionViewModel;

import com.rd.PageIndicatorView;

public abstract class CarouselBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ViewPager2 pager;
    /**
     * getViewModel returns this field unchanged, so it reads null until the subclass's
     * setViewModel assigns it.
     */
    @Bindable
    protected ListSelectionViewModel mViewModel;

    @Nullable
    public ListSelectionViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Stores the five views in final fields after ViewDataBinding is set up with the component,
     * the root and the local field count.
     */
    protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton previousButton, AppCompatImageButton nextButton,
        PageIndicatorView pageIndicator, LinearLayout container, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pageIndicator = pageIndicator;
        this.container = container;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable ListSelectionViewModel viewModel);
}
