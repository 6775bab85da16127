/*
 * Abstract binding for a statistics section that holds a grid, an image, a list, a scroll view,
 * two text views and an included layout exposed as its own FlagLabelBinding. Its one bindable
 * value, a TeamStatisticsViewModel, is read through getState and written through the abstract
 * setState. The generated subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TeamStatisticsViewModel;

public abstract class GridSectionBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding rather than a View, so its own views are reached through this object.
   */
  @NonNull
  public final FlagLabelBinding toolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected TeamStatisticsViewModel state;

  /**
   * Null until a state has been set.
   */
  @Nullable
  public TeamStatisticsViewModel getState() {
    return state;
  }

  /**
   * Each argument goes unchanged into the field with the same name. _localFieldCount is passed to
   * ViewDataBinding as the number of observed fields.
   */
  protected GridSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridLayout, ImageView imageView, FlagLabelBinding toolbar,
      LinearLayout linearLayout, RecyclerView recyclerView, NestedScrollView scrollView,
      FrameLayout frameLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The subclass stores the state and schedules a rebind.
   */
  public abstract void setState(@Nullable TeamStatisticsViewModel state);
}
