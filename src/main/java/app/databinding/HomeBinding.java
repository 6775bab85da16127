/*
 * Base binding for a screen layout holding fifteen views. Among them are a CoordinatorLayout with
 * an AppBarLayout, a ViewPager with a PageIndicatorView, a GSWSwipeToRefresh, a ProgressBar and a
 * FragmentContainerView. It exposes three bindable variables: a HomeViewModel, a
 * HomeModuleViewModel and a DetailViewModel named signUpState. Each has a getter here and an
 * abstract setter that a concrete subclass must supply. The constructor only stores the views it
 * is given, and nothing in this class reads the variables or changes any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.inject.DetailViewModel;

import com.daltafen.ui.view.custom.GSWSwipeToRefresh;
import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.daltafen.ui.viewmodel.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final GSWSwipeToRefresh refreshLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * All three variables start null and nothing in this class assigns them, so each getter may
     * return null and callers must check.
     */
    @Bindable
    protected HomeViewModel viewModel;

    @Nullable
    public HomeViewModel getViewModel() {
      return viewModel;
    }

    @Bindable
    protected HomeModuleViewModel moduleViewModel;

    @Nullable
    public HomeModuleViewModel getModuleViewModel() {
      return moduleViewModel;
    }

    @Bindable
    protected DetailViewModel signUpState;

    @Nullable
    public DetailViewModel getSignUpState() {
      return signUpState;
    }

    /**
     * Views are matched to fields purely by position. With several FrameLayouts and plain Views of
     * the same type, a reordered argument list would still compile yet store the wrong view in a
     * field. super must run first with the binding component, root and local-field count.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          View overlay, ImageButton backButton, CoordinatorLayout coordinator, AppBarLayout appBar,
                          FrameLayout contentFrame, LinearLayout buttonBar, ViewPager pager,
                          PageIndicatorView pageIndicator, GSWSwipeToRefresh refreshLayout, View divider,
                          ProgressBar progressBar, ImageView logoImage, FrameLayout mainFrame,
                          FragmentContainerView fragmentContainer, FrameLayout bottomFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.buttonBar = buttonBar;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.mainFrame = mainFrame;
        this.fragmentContainer = fragmentContainer;
        this.bottomFrame = bottomFrame;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public abstract void setModuleViewModel(@Nullable HomeModuleViewModel moduleViewModel);

    public abstract void setSignUpState(@Nullable DetailViewModel signUpState);
}
