/*
 * Abstract binding base that pairs a ViewPager with a PageIndicatorView and holds one bindable
 * ArticleViewModel. A concrete subclass supplies the two views and implements setPageData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.media.ArticleViewModel;
import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding extends ViewDataBinding {
    @Bindable
     protected ArticleViewModel mPageData;

    @Nullable
    public ArticleViewModel getPageData() {
      return mPageData;
    }
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Both views are stored in final fields, so the pager and indicator references are fixed once
     * the binding is built.
     */
    protected PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView pageIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
    public abstract void setPageData(@Nullable ArticleViewModel pageData);
}
