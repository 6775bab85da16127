/*
 * Gives typed access to a tabbed layout with a content pager, a tab strip, a content frame, two
 * dividers and a nested DonationTrayBindingBase panel. It carries two bindable variables: a
 * PrideStepsViewModel and a BottomSheetToggler. Subclasses supply the views through the
 * constructor and implement both setters, and each getter returns its stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.BottomSheetToggler;
import app.viewmodel.PrideStepsViewModel;
import com.daltafen.ui.view.custom.GSWContentViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedContentBinding extends ViewDataBinding {
  @NonNull
  public final View tabDivider;

  @NonNull
  public final GSWContentViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested DonationTrayBindingBase binding rather than a view. That binding has its own
   * variables and views.
   */
  @NonNull
  public final DonationTrayBindingBase tabPanel;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Protected and null until subclass code assigns it through setTabState.
   */
  @Bindable
  protected PrideStepsViewModel tabState;

  @Nullable
  public PrideStepsViewModel getTabState() {
    return tabState;
  }

  /**
   * Despite the name, this holds a BottomSheetToggler. It is set only through setTabItems in a
   * subclass.
   */
  @Bindable
  protected BottomSheetToggler tabItems;

  @Nullable
  public BottomSheetToggler getTabItems() {
    return tabItems;
  }

  protected TabbedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabDivider, GSWContentViewPager viewPager, TabLayout tabLayout, DonationTrayBindingBase tabPanel,
      View contentDivider, FrameLayout contentFrame) {
    // _localFieldCount sizes the observer slots in ViewDataBinding. The views are stored as
    // passed, and the two plain View dividers depend on argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabDivider = tabDivider;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.tabPanel = tabPanel;
    this.contentDivider = contentDivider;
    this.contentFrame = contentFrame;
  }

  public abstract void setTabState(@Nullable PrideStepsViewModel tabState);

  public abstract void setTabItems(@Nullable BottomSheetToggler tabItems);
}
