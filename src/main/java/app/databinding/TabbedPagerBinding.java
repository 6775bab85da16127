/*
 * Abstract binding that exposes a ViewPager, a TabLayout and a divider view as public final
 * fields, set once by the protected constructor; it declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final View divider;

    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager pager
        , com.google.android.material.tabs.TabLayout tabLayout
        , View divider
        ) {
        // Fields are assigned in parameter order, so subclasses must pass pager, tab layout and
        // divider in that sequence.
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }
}
