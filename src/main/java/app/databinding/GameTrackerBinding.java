/*
 * Gives the home module screen typed, final references to its views and to the nested bindings of
 * its included sub-layouts, and declares three bindable inputs: an actions object, a module state
 * and a view model. A subclass collects the inflated views and hands them to the constructor,
 * which stores each one. After that, callers supply inputs only through the three abstract
 * setters, whose implementations decide when views are refreshed. Nothing in this class reads the
 * views or the bindable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for the home module layout. It holds five nested StatLabelBinding instances, one
 * nested FlagLabelBinding, the layout's own views and three bindable variables.
 */
public abstract class GameTrackerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The five toolbar entries are nested binding objects, not views, so the views inside each
     * included layout are reached through that binding's own fields rather than by a lookup on
     * this root.
     */
    @NonNull
    public final app.databinding.StatLabelBinding toolbarOne;
    @NonNull
    public final app.databinding.StatLabelBinding toolbarTwo;
    @NonNull
    public final app.databinding.StatLabelBinding toolbarThree;
    @NonNull
    public final app.databinding.StatLabelBinding toolbarFour;
    @NonNull
    public final app.databinding.StatLabelBinding toolbarFive;
    /**
     * Plain views start here; like every field in this class they are final and assigned once, in
     * the constructor.
     */
    @NonNull
    public final android.widget.ImageView heroImage;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.TextView footnoteText;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.Button tertiaryButton;
    /**
     * Container layouts are exposed alongside their children, so code can act on a whole group,
     * for instance change the visibility of contentLayout, with one call on its field.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The pager and the tab layout are held as separate fields; nothing in this class connects the
     * tabs to the pages.
     */
    @NonNull
    public final com.daltafen.ui.view.custom.GSWContentViewPager contentPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    /**
     * This nested binding has a different type from the toolbar entries, FlagLabelBinding, so its
     * fields and variables differ from theirs.
     */
    @NonNull
    public final app.databinding.FlagLabelBinding navigationInclude;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView detailOne;
    @NonNull
    public final android.widget.TextView detailTwo;
    @NonNull
    public final android.widget.TextView detailThree;
    @NonNull
    public final android.widget.TextView detailFour;
    @NonNull
    public final android.widget.TextView detailFive;
    @NonNull
    public final android.widget.TextView detailSix;
    @NonNull
    public final android.widget.TextView detailSeven;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.view.View separatorOne;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.view.View separatorTwo;
    @NonNull
    public final android.view.View separatorThree;
    /**
     * The fragment container hosts fragments added through fragment transactions, so the content
     * of those fragments is not reachable through this binding's fields.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    //Bindables
    @androidx.databinding.Bindable
    protected app.ui.inject.GameTrackerActions callbacks;
    /**
     * Each bindable field is protected, so outside code changes it through the matching setter,
     * which lets an implementation mark the change and rebind, as the setters in
     * PaymentBindingImpl do.
     */
    @androidx.databinding.Bindable
    protected app.viewmodel.GameTrackerViewModel2 moduleState;
    /**
     * The view model is a separate bindable from moduleState, so setting one does not replace the
     * other.
     */
    @androidx.databinding.Bindable
    protected com.daltafen.ui.viewmodel.HomeModuleViewModel viewModel;

  /**
   * Forty-three views and nested bindings arrive in a fixed order that the subclass must follow.
   * Many of them share a type, such as the seven detail text views, so a swap compiles but stores
   * the wrong view. _localFieldCount is the number of observable values the subclass tracks;
   * PaymentBindingImpl, for example, passes 4 for its four observed values.
   */
  protected GameTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.StatLabelBinding  toolbarOne
        , app.databinding.StatLabelBinding  toolbarTwo
        , app.databinding.StatLabelBinding  toolbarThree
        , app.databinding.StatLabelBinding  toolbarFour
        , app.databinding.StatLabelBinding  toolbarFive
        , android.widget.ImageView  heroImage
        , android.widget.ImageView  backgroundImage
        , android.widget.TextView  titleText
        , android.widget.TextView  subtitleText
        , android.widget.TextView  bodyText
        , android.widget.TextView  captionText
        , android.widget.TextView  footnoteText
        , android.view.View  dividerView
        , android.widget.Button  primaryButton
        , android.widget.Button  secondaryButton
        , android.widget.Button  tertiaryButton
        , com.google.android.material.appbar.CollapsingToolbarLayout  collapsingToolbar
        , androidx.constraintlayout.widget.ConstraintLayout  headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout  contentLayout
        , com.google.android.material.appbar.AppBarLayout  appBarLayout
        , com.daltafen.ui.view.custom.GSWContentViewPager  contentPager
        , com.google.android.material.tabs.TabLayout  tabLayout
        , android.view.View  shadowView
        , android.widget.ImageView  iconOne
        , android.widget.ImageView  iconTwo
        , android.widget.ImageView  iconThree
        , app.databinding.FlagLabelBinding  navigationInclude
        , androidx.constraintlayout.widget.ConstraintLayout  footerLayout
        , android.widget.TextView  detailOne
        , android.widget.TextView  detailTwo
        , android.widget.TextView  detailThree
        , android.widget.TextView  detailFour
        , android.widget.TextView  detailFive
        , android.widget.TextView  detailSix
        , android.widget.TextView  detailSeven
        , android.widget.TextView  labelOne
        , android.widget.TextView  labelTwo
        , android.view.View  separatorOne
        , android.widget.TextView  labelThree
        , android.view.View  separatorTwo
        , android.view.View  separatorThree
        , androidx.fragment.app.FragmentContainerView  fragmentContainer
        , android.widget.FrameLayout  frameContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarOne = toolbarOne;
        this.toolbarTwo = toolbarTwo;
        this.toolbarThree = toolbarThree;
        this.toolbarFour = toolbarFour;
        this.toolbarFive = toolbarFive;
        this.heroImage = heroImage;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.dividerView = dividerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.appBarLayout = appBarLayout;
        this.contentPager = contentPager;
        this.tabLayout = tabLayout;
        this.shadowView = shadowView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.navigationInclude = navigationInclude;
        this.footerLayout = footerLayout;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.detailSeven = detailSeven;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.separatorOne = separatorOne;
        this.labelThree = labelThree;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.fragmentContainer = fragmentContainer;
        this.frameContainer = frameContainer;
    }
    /**
     * All three setters accept null, and nothing in this class constrains the order in which they
     * are called.
     */
    public abstract void setCallbacks(@Nullable app.ui.inject.GameTrackerActions callbacks);
    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.HomeModuleViewModel viewModel);
    public abstract void setModuleState(@Nullable app.viewmodel.GameTrackerViewModel2 moduleState);
}
