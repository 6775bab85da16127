/*
 * Exposes three views (a spacer View, a ViewPager and a TabLayout) as public final fields set once
 * by the constructor. It declares no variables, so it has no setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TeamsPagerBindingH600dp: the views that TeamsPagerBindingH600dp binds.
 */
public abstract class BaseTeamsBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final androidx.viewpager.widget.ViewPager teamsPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout teamsSpaceTabLayout;

    /**
     * Views are assigned in argument order; _localFieldCount goes to ViewDataBinding as the
     * observable slot count.
     */
    protected BaseTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View spacer,
        androidx.viewpager.widget.ViewPager teamsPager,
        com.google.android.material.tabs.TabLayout teamsSpaceTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.teamsPager = teamsPager;
        this.teamsSpaceTabLayout = teamsSpaceTabLayout;
    }
}
