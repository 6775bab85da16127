/*
 * Abstract data binding for a food orders screen that exposes the tab bar, app bar, pager, order
 * list, empty-state icon and texts, content and overlay frames, and a nested FoodDetailsBinding
 * for an included summary layout. A FoodOrdersViewModel is its one bindable variable; subclasses
 * implement setViewModel, and getViewModel returns the protected field, which is null until it is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltafen.ui.viewmodel.FoodOrdersViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFoodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * A binding of an included layout rather than a plain view, so the summary's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final FoodDetailsBinding includedSummary;

  @Bindable
  protected FoodOrdersViewModel viewModel;

  @Nullable
  public FoodOrdersViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each argument is stored unchanged into the matching final field in the order the subclass
   * passes them; swapping two arguments of the same type, such as emptyTitle and emptyMessage,
   * would still compile and bind the wrong view.
   */
  protected FragmentFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TabLayout tabLayout, AppBarLayout appBarLayout,
      View headerDivider, ImageView emptyIcon, FrameLayout contentFrame, ViewPager pager,
      RecyclerView orderList, View dividerLine, TextView emptyTitle, TextView emptyMessage,
      FrameLayout overlayFrame, FoodDetailsBinding includedSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.appBarLayout = appBarLayout;
    this.headerDivider = headerDivider;
    this.emptyIcon = emptyIcon;
    this.contentFrame = contentFrame;
    this.pager = pager;
    this.orderList = orderList;
    this.dividerLine = dividerLine;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.overlayFrame = overlayFrame;
    this.includedSummary = includedSummary;
  }

  public abstract void setViewModel(@Nullable FoodOrdersViewModel viewModel);
}
