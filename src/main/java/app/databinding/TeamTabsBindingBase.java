/*
 * Holds a layout's TabLayout and ViewPager as public final fields that subclasses fill through the
 * constructor, which passes the observed-field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TeamTabsBindingBase extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected TeamTabsBindingBase(Object viewDataBindingComponent, View root, int localFieldCount,
                              TabLayout tabLayout, ViewPager viewPager) {
        super(viewDataBindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
