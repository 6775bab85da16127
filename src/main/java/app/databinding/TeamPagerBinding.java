/*
 * Holds a collapsing-header layout built from a CoordinatorLayout, an AppBarLayout, a
 * CollapsingToolbarLayout, a TabLayout, a NestedScrollView and a GSWContentViewPager, plus three
 * nested bindings and two bound variables. teamViewModel is written through setTeamModel, which a
 * subclass implements, and both variables are read through their getters. All view and
 * nested-binding fields are final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayerBioViewModel;
import app.viewmodel.PlayerSpriteViewModel;

import com.daltafen.ui.view.custom.GSWContentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TeamPagerBinding extends ViewDataBinding {

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Nested binding, not a view; reach its inner views through its own fields.
     */
    @NonNull
    public final SelectableRowBinding headerBinding;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final View dividerView;

    /**
     * A second nested binding of a different type; its inner views are reached the same way,
     * through its own fields.
     */
    @NonNull
    public final FlagLabelBinding tabHeaderBinding;

    /**
     * Nested LoadingBinding, held alongside the pager; this class does nothing to show or hide it.
     */
    @NonNull
    public final LoadingBinding contentBinding;

    /**
     * Custom pager; no adapter is set here, and the TabLayout is not linked to it in this class.
     */
    @NonNull
    public final GSWContentViewPager teamPager;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Field teamViewModel, setter setTeamModel, getter getTeamViewModel: use all three names when
     * tracing where this value comes from.
     */
    @Bindable
    protected PlayerSpriteViewModel teamViewModel;

    @Nullable
    public PlayerSpriteViewModel getTeamViewModel() {
      return teamViewModel;
    }

    /**
     * Protected; this class only reads it through getScheduleViewModel.
     */
    @Bindable
    protected PlayerBioViewModel scheduleViewModel;

    @Nullable
    public PlayerBioViewModel getScheduleViewModel() {
      return scheduleViewModel;
    }

    /**
     * Arguments are stored positionally in field order, with the three nested bindings between the
     * plain views; the two header ImageViews and the two TextViews can be swapped without a
     * compile error.
     */
    protected TeamPagerBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    CollapsingToolbarLayout toolbarLayout, SelectableRowBinding headerBinding, @NonNull
    ImageView logoImage, @NonNull
    View dividerView, FlagLabelBinding tabHeaderBinding, LoadingBinding contentBinding, @NonNull
    GSWContentViewPager teamPager, @NonNull
    CoordinatorLayout coordinatorLayout, @NonNull
    ImageView headerImage, @NonNull
    NestedScrollView scrollView, @NonNull
    TabLayout tabLayout, @NonNull
    AppBarLayout appBarLayout, @NonNull
    TextView titleText, @NonNull
    TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.headerBinding = headerBinding;
        this.logoImage = logoImage;
        this.dividerView = dividerView;
        this.tabHeaderBinding = tabHeaderBinding;
        this.contentBinding = contentBinding;
        this.teamPager = teamPager;
        this.coordinatorLayout = coordinatorLayout;
        this.headerImage = headerImage;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Writes the teamViewModel field; the annotation allows null.
     */
    public abstract void setTeamModel(@Nullable PlayerSpriteViewModel teamViewModel);
}
