/*
 * Holds the views of a paged carousel: an included header binding, a page indicator and a view
 * pager. It also holds a bindable carousel view model. The constructor only stores what the
 * subclass passes in. setViewModel is abstract, and getViewModel returns the field, which is null
 * until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.media.CarouselItemViewModel;
import com.rd.PageIndicatorView;

public abstract class PagedCarouselBinding extends ViewDataBinding {

    @NonNull
    public final CheckedLabelBinding headerBinding;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final ViewPager pager;

    protected PagedCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedLabelBinding headerBinding, PageIndicatorView pageIndicator, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable CarouselItemViewModel ViewModel);

    @Bindable
    protected CarouselItemViewModel mViewModel;

    @Nullable
    public CarouselItemViewModel getViewModel() {
      return mViewModel;
    }
}
