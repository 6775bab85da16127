/*
 * Holds the view references and the view-model slot for a layout with an app bar, a content view,
 * a ViewPager and a TabLayout, and leaves setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.SupportFeedbackViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final View contentView;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected SupportFeedbackViewModel viewModel;

    @Nullable
    public SupportFeedbackViewModel getViewModel() {
      return viewModel;
    }

    /**
     * _localFieldCount is the number of local observable fields that the subclass tracks. All view references are
     * fixed here and never reassigned.
     */
    protected ViewPagerTabsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppBarLayout appBar, final View contentView, final ViewPager viewPager, final TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentView = contentView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable final SupportFeedbackViewModel viewModel);

    /**
     * Declared after the constructor, but like the other views it is assigned there, once.
     */
    @NonNull
    public final TabLayout tabLayout;
}
