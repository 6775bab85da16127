/*
 * Abstract binding for a chart layout: a LineChart from MPAndroidChart, a RadioGroup with a
 * RadioButton, four RecyclerViews, two ConstraintLayouts, a container LinearLayout and eight
 * TextViews, plus a PlayerStatsViewModel variable. The constructor only records the views it
 * receives. The model is supplied through setChartViewModel, which a subclass implements, and
 * getChartViewModel returns null until that runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PlayerStatsViewModel;

import com.github.mikephil.charting.charts.LineChart;

public abstract class StatsChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @Bindable
  protected PlayerStatsViewModel chartViewModel;

  @Nullable
  public PlayerStatsViewModel getChartViewModel() {
    return chartViewModel;
  }

  /**
   * Eighteen views arrive positionally after the three ViewDataBinding arguments, and many share a
   * type: four RecyclerViews, eight TextViews and two ConstraintLayouts. The caller's argument
   * order alone decides which field gets which view, and a misordered pair of the same type
   * compiles without error.
   */
  protected StatsChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView titleText, TextView subtitleText, TextView valueText,
      LineChart lineChart, RadioButton radioButton, RadioGroup radioGroup,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      RecyclerView thirdRecyclerView, RecyclerView fourthRecyclerView,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
    // Only the component, root and field count go up to ViewDataBinding. Every view reference
    // below is final and assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.lineChart = lineChart;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.fourthRecyclerView = fourthRecyclerView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  public abstract void setChartViewModel(@Nullable PlayerStatsViewModel chartViewModel);
}
