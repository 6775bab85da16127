/*
 * Holds typed references to the views of a game-mode screen: an app bar, a ViewPager2 and a
 * ViewPager, a tab layout, a page indicator, labels, a WidgetView, and two included layouts
 * exposed as their own bindings. It also carries two bindable inputs, a CardInputListener and a
 * GameModeViewModel. These are stored through abstract setters that a subclass implements and read
 * through getters that return null until set. The view and include references are fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.inject.CardInputListener;
import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melmetix.engagementsdk.widget.view.WidgetView;
import com.rd.PageIndicatorView;

public abstract class FragmentGameModeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backgroundImage;
    /**
     * ViewPager2 takes a RecyclerView.Adapter while the ViewPager below takes a PagerAdapter, so
     * moving pages from one pager to the other means switching adapter APIs.
     */
    @NonNull
    public final ViewPager2 contentPager;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final TextView titleText;
    /**
     * An included layout, exposed as a FlagLabelBinding rather than a View; its views are reached
     * through that binding's own fields, and its root through getRoot().
     */
    @NonNull
    public final FlagLabelBinding sponsoredSection;
    @NonNull
    public final ImageView menuIcon;
    /**
     * The included loading layout, held as a LoadingBinding in the same way as sponsoredSection.
     */
    @NonNull
    public final LoadingBinding loaderSection;
    @NonNull
    public final ViewPager legacyPager;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Can be linked to legacyPager with setupWithViewPager; for contentPager that method does not
     * apply and a TabLayoutMediator is needed.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final WidgetView liveWidget;
    @Bindable
    protected CardInputListener mCardInputListener;

    @Nullable
    public CardInputListener getCardInputListener() {
      return mCardInputListener;
    }
    @Bindable
    protected GameModeViewModel mGameModeViewModel;

    @Nullable
    public GameModeViewModel getGameModeViewModel() {
      return mGameModeViewModel;
    }

    /**
     * Twenty-three view and include arguments follow localFieldCount. Several share a type
     * (ImageView, TextView, View, LinearLayout), so swapping two of them compiles but binds fields
     * to the wrong views.
     */
    protected FragmentGameModeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView backgroundImage, ViewPager2 contentPager, PageIndicatorView pageIndicator, LinearLayout headerLayout, ImageView shareIcon, View headerDivider, TextView titleText, FlagLabelBinding sponsoredSection, ImageView menuIcon, LoadingBinding loaderSection, ViewPager legacyPager, TextView statusText, ConstraintLayout contentLayout, TabLayout tabLayout, View bottomDivider, ImageView bottomIcon, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, LinearLayout footerLayout, WidgetView liveWidget) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.contentPager = contentPager;
        this.pageIndicator = pageIndicator;
        this.headerLayout = headerLayout;
        this.shareIcon = shareIcon;
        this.headerDivider = headerDivider;
        this.titleText = titleText;
        this.sponsoredSection = sponsoredSection;
        this.menuIcon = menuIcon;
        this.loaderSection = loaderSection;
        this.legacyPager = legacyPager;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.bottomDivider = bottomDivider;
        this.bottomIcon = bottomIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.footerLayout = footerLayout;
        this.liveWidget = liveWidget;
    }

    public abstract void setGameModeViewModel(@Nullable GameModeViewModel viewModel);

    /**
     * Despite the parameter name viewState, its type matches mCardInputListener, the field that
     * getCardInputListener reads.
     */
    public abstract void setCardInputListener(@Nullable CardInputListener viewState);
}
