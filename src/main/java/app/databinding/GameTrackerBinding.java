package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GameTrackerBindingImpl: the views that GameTrackerBindingImpl binds, and its variables.
 */
public abstract class GameTrackerBinding extends ViewDataBinding {

    @NonNull
    public final StatLabelBinding quarterScoreHeader;
    @NonNull
    public final StatLabelBinding firstQuarterScore;
    @NonNull
    public final StatLabelBinding secondQuarterScore;
    @NonNull
    public final StatLabelBinding thirdQuarterScore;
    @NonNull
    public final StatLabelBinding fourthQuarterScore;
    @NonNull
    public final android.widget.ImageView secondTeamLogoImage;
    @NonNull
    public final android.widget.ImageView firstTeamLogoImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView firstTeamNameText;
    @NonNull
    public final android.widget.TextView firstTeamRecordText;
    @NonNull
    public final android.widget.TextView secondTeamRecordText;
    @NonNull
    public final android.widget.TextView secondTeamNameText;
    @NonNull
    public final android.view.View bg;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button tertiaryButton;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapseActionView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout quarterScoresLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout gameTrackerAppBar;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWContentViewPager gameTrackerPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout gameTrackerTabLayout;
    @NonNull
    public final android.view.View grayLine;
    @NonNull
    public final android.widget.ImageView imgActivateYourExperience;
    @NonNull
    public final android.widget.ImageView imgChaseLogo;
    @NonNull
    public final android.widget.ImageView imgGameMode;
    @NonNull
    public final FlagLabelBinding sponsor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveLayout;
    @NonNull
    public final android.widget.TextView firstTeamScoreText;
    @NonNull
    public final android.widget.TextView secondTeamScoreText;
    @NonNull
    public final android.widget.TextView quarterFirstTeamNameText;
    @NonNull
    public final android.widget.TextView quarterFirstTeamTotalText;
    @NonNull
    public final android.widget.TextView quarterSecondTeamTotalText;
    @NonNull
    public final android.widget.TextView quarterSecondTeamNameText;
    @NonNull
    public final android.widget.TextView textView87;
    @NonNull
    public final android.widget.TextView textView88;
    @NonNull
    public final android.widget.TextView detailLabel;
    @NonNull
    public final android.view.View toolbar;
    @NonNull
    public final android.widget.TextView clockLabel;
    @NonNull
    public final android.view.View viewDivider2;
    @NonNull
    public final android.view.View liveIndicator;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView watchControl;
    @NonNull
    public final android.widget.FrameLayout watchFrameLayout;

    @Bindable
    protected app.ui.inject.GameTrackerActions callbacks;

    @Bindable
    protected com.daltafen.ui.viewmodel.HomeModuleViewModel homeModuleViewModel;

    @Bindable
    protected app.viewmodel.GameTrackerViewModel2 gameTrackerViewModel;

    protected GameTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StatLabelBinding quarterScoreHeader,
        StatLabelBinding firstQuarterScore,
        StatLabelBinding secondQuarterScore,
        StatLabelBinding thirdQuarterScore,
        StatLabelBinding fourthQuarterScore,
        android.widget.ImageView secondTeamLogoImage,
        android.widget.ImageView firstTeamLogoImage,
        android.widget.TextView titleText,
        android.widget.TextView firstTeamNameText,
        android.widget.TextView firstTeamRecordText,
        android.widget.TextView secondTeamRecordText,
        android.widget.TextView secondTeamNameText,
        android.view.View bg,
        android.widget.Button secondaryButton,
        android.widget.Button primaryButton,
        android.widget.Button tertiaryButton,
        com.google.android.material.appbar.CollapsingToolbarLayout collapseActionView,
        androidx.constraintlayout.widget.ConstraintLayout quarterScoresLayout,
        androidx.constraintlayout.widget.ConstraintLayout backLayout,
        com.google.android.material.appbar.AppBarLayout gameTrackerAppBar,
        com.daltafen.ui.view.custom.GSWContentViewPager gameTrackerPager,
        com.google.android.material.tabs.TabLayout gameTrackerTabLayout,
        android.view.View grayLine,
        android.widget.ImageView imgActivateYourExperience,
        android.widget.ImageView imgChaseLogo,
        android.widget.ImageView imgGameMode,
        FlagLabelBinding sponsor,
        androidx.constraintlayout.widget.ConstraintLayout liveLayout,
        android.widget.TextView firstTeamScoreText,
        android.widget.TextView secondTeamScoreText,
        android.widget.TextView quarterFirstTeamNameText,
        android.widget.TextView quarterFirstTeamTotalText,
        android.widget.TextView quarterSecondTeamTotalText,
        android.widget.TextView quarterSecondTeamNameText,
        android.widget.TextView textView87,
        android.widget.TextView textView88,
        android.widget.TextView detailLabel,
        android.view.View toolbar,
        android.widget.TextView clockLabel,
        android.view.View viewDivider2,
        android.view.View liveIndicator,
        androidx.fragment.app.FragmentContainerView watchControl,
        android.widget.FrameLayout watchFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quarterScoreHeader = quarterScoreHeader;
        this.firstQuarterScore = firstQuarterScore;
        this.secondQuarterScore = secondQuarterScore;
        this.thirdQuarterScore = thirdQuarterScore;
        this.fourthQuarterScore = fourthQuarterScore;
        this.secondTeamLogoImage = secondTeamLogoImage;
        this.firstTeamLogoImage = firstTeamLogoImage;
        this.titleText = titleText;
        this.firstTeamNameText = firstTeamNameText;
        this.firstTeamRecordText = firstTeamRecordText;
        this.secondTeamRecordText = secondTeamRecordText;
        this.secondTeamNameText = secondTeamNameText;
        this.bg = bg;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.tertiaryButton = tertiaryButton;
        this.collapseActionView = collapseActionView;
        this.quarterScoresLayout = quarterScoresLayout;
        this.backLayout = backLayout;
        this.gameTrackerAppBar = gameTrackerAppBar;
        this.gameTrackerPager = gameTrackerPager;
        this.gameTrackerTabLayout = gameTrackerTabLayout;
        this.grayLine = grayLine;
        this.imgActivateYourExperience = imgActivateYourExperience;
        this.imgChaseLogo = imgChaseLogo;
        this.imgGameMode = imgGameMode;
        this.sponsor = sponsor;
        this.liveLayout = liveLayout;
        this.firstTeamScoreText = firstTeamScoreText;
        this.secondTeamScoreText = secondTeamScoreText;
        this.quarterFirstTeamNameText = quarterFirstTeamNameText;
        this.quarterFirstTeamTotalText = quarterFirstTeamTotalText;
        this.quarterSecondTeamTotalText = quarterSecondTeamTotalText;
        this.quarterSecondTeamNameText = quarterSecondTeamNameText;
        this.textView87 = textView87;
        this.textView88 = textView88;
        this.detailLabel = detailLabel;
        this.toolbar = toolbar;
        this.clockLabel = clockLabel;
        this.viewDivider2 = viewDivider2;
        this.liveIndicator = liveIndicator;
        this.watchControl = watchControl;
        this.watchFrameLayout = watchFrameLayout;
    }

    public abstract void setCallbacks(@Nullable app.ui.inject.GameTrackerActions callbacks);

    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.HomeModuleViewModel homeModuleViewModel);

    public abstract void setModuleState(@Nullable app.viewmodel.GameTrackerViewModel2 gameTrackerViewModel);
}
