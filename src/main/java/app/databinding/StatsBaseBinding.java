/*
 * Abstract binding base that holds twenty-six final view references and one bindable
 * StoryPageViewModel. A subclass constructor passes every view in the parameter order below, and
 * this constructor stores each one once. The subclass also implements setStatsViewModel, while
 * getStatsViewModel returns the stored model, which is null until that setter runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GameStatsBinding: the views that GameStatsBinding binds, and its variables.
 */
public abstract class StatsBaseBinding extends ViewDataBinding {

    /**
     * A RadioGroup, so at most one of its RadioButton children is checked at a time.
     */
    @NonNull
    public final android.widget.RadioGroup buttonContainer;
    @NonNull
    public final android.widget.LinearLayout rotatedLayout;
    /**
     * Guidelines only position other views inside a ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final android.widget.ImageView imageView12;
    @NonNull
    public final android.widget.ImageView imageView14;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.TextView sectionHeader;
    /**
     * Both charts are MPAndroidChart ScatterCharts. This base only stores them and gives them no
     * data.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.ScatterChart firstShotChart;
    @NonNull
    public final com.github.mikephil.charting.charts.ScatterChart secondShotChart;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView34;
    @NonNull
    public final android.widget.TextView firstTeamText;
    @NonNull
    public final android.widget.TextView textView57;
    @NonNull
    public final android.widget.TextView secondTeamText;
    @NonNull
    public final android.widget.TextView textView59;
    /**
     * The stat rows come in first and second pairs: field goals, three points and free throws each
     * have one TextView per side. The pairs appear in the same order in the constructor.
     */
    @NonNull
    public final android.widget.TextView fieldGoalsFirstText;
    @NonNull
    public final android.widget.TextView fieldGoalsSecondText;
    @NonNull
    public final android.widget.TextView textView62;
    @NonNull
    public final android.widget.TextView threePointsFirstText;
    @NonNull
    public final android.widget.TextView threePointsSecondText;
    @NonNull
    public final android.widget.TextView textView65;
    @NonNull
    public final android.widget.TextView freeThrowsFirstText;
    @NonNull
    public final android.widget.TextView freeThrowsSecondText;
    /**
     * Typed as plain Views, so any View subclass can be passed in for them.
     */
    @NonNull
    public final android.view.View firstTeamView;
    @NonNull
    public final android.view.View secondTeamView;

    /**
     * Protected so the subclass setter can write it directly. It stays null until that setter
     * runs.
     */
    @Bindable
    protected app.viewmodel2.StoryPageViewModel mStatsViewModel;

    @Nullable
    public app.viewmodel2.StoryPageViewModel getStatsViewModel() {
      return mStatsViewModel;
    }

    /**
     * Fifteen of the 26 view parameters are TextViews, so only their position ties each one to its
     * field. A caller that swaps two of them still compiles and stores the wrong view.
     */
    protected StatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RadioGroup buttonContainer,
        android.widget.LinearLayout rotatedLayout,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.constraintlayout.widget.Guideline guideline2,
        android.widget.ImageView imageView12,
        android.widget.ImageView imageView14,
        android.widget.ImageView imageView15,
        android.widget.TextView sectionHeader,
        com.github.mikephil.charting.charts.ScatterChart firstShotChart,
        com.github.mikephil.charting.charts.ScatterChart secondShotChart,
        android.widget.TextView textView15,
        android.widget.TextView textView34,
        android.widget.TextView firstTeamText,
        android.widget.TextView textView57,
        android.widget.TextView secondTeamText,
        android.widget.TextView textView59,
        android.widget.TextView fieldGoalsFirstText,
        android.widget.TextView fieldGoalsSecondText,
        android.widget.TextView textView62,
        android.widget.TextView threePointsFirstText,
        android.widget.TextView threePointsSecondText,
        android.widget.TextView textView65,
        android.widget.TextView freeThrowsFirstText,
        android.widget.TextView freeThrowsSecondText,
        android.view.View firstTeamView,
        android.view.View secondTeamView) {
        // ViewDataBinding receives the component, the root and the local field count. The views
        // themselves are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.rotatedLayout = rotatedLayout;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.imageView12 = imageView12;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.sectionHeader = sectionHeader;
        this.firstShotChart = firstShotChart;
        this.secondShotChart = secondShotChart;
        this.textView15 = textView15;
        this.textView34 = textView34;
        this.firstTeamText = firstTeamText;
        this.textView57 = textView57;
        this.secondTeamText = secondTeamText;
        this.textView59 = textView59;
        this.fieldGoalsFirstText = fieldGoalsFirstText;
        this.fieldGoalsSecondText = fieldGoalsSecondText;
        this.textView62 = textView62;
        this.threePointsFirstText = threePointsFirstText;
        this.threePointsSecondText = threePointsSecondText;
        this.textView65 = textView65;
        this.freeThrowsFirstText = freeThrowsFirstText;
        this.freeThrowsSecondText = freeThrowsSecondText;
        this.firstTeamView = firstTeamView;
        this.secondTeamView = secondTeamView;
    }

    /**
     * getStatsViewModel keeps returning null until an implementation of this setter writes
     * mStatsViewModel.
     */
    public abstract void setStatsViewModel(@Nullable app.viewmodel2.StoryPageViewModel mStatsViewModel);
}
