/*
 * Abstract binding that stores a page indicator, a ViewPager and a title text in public final
 * fields. It also holds an ArticleViewModel readable through getViewModel, which returns null
 * until a subclass assigns the protected field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBindingBase extends ViewDataBinding {
    @NonNull
    public final com.rd.PageIndicatorView pageIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected app.media.ArticleViewModel viewModel;

    @Nullable
    public app.media.ArticleViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Subclasses must pass the three views in this order, since each lands in the field of the
     * same name.
     */
    protected PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.rd.PageIndicatorView pageIndicator
        , androidx.viewpager.widget.ViewPager viewPager
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.titleText = titleText;
    }
}
