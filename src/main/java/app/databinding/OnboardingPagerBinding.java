/*
 * Abstract data binding for a pager layout with a page indicator, a radio option group, a submit
 * button and many text, spacer and divider views, bound to four independent variables of different
 * view model types. Each variable has a protected @Bindable field, a getter that returns it
 * unchanged and an abstract setter that subclasses implement. The constructor stores each of its
 * thirty-five view arguments in a final field, so the order of those arguments must match the
 * order a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import app.ui.inject.BookingViewModel;
import app.viewmodel.HomeTrayViewModel;
import app.viewmodel.ParkingGarageViewModel;
import app.viewmodel.ParkingMapViewModel;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LinearLayout dotRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Space spacerStart;

  @NonNull
  public final Space spacerEnd;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View overlayView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerNote;

  /**
   * Holds the ParkingGarageViewModel, which starts as null; getSelectedItem returns it without
   * checks, so callers must handle null.
   */
  @Bindable
  protected ParkingGarageViewModel selectedItem;

  @Nullable
  public ParkingGarageViewModel getSelectedItem() {
    return selectedItem;
  }

  /**
   * Holds the ParkingMapViewModel separately from the other three variables; setting it does not
   * touch them, and any of the four may be null at the same time.
   */
  @Bindable
  protected ParkingMapViewModel settings;

  @Nullable
  public ParkingMapViewModel getSettings() {
    return settings;
  }

  @Bindable
  protected HomeTrayViewModel pageInfo;

  @Nullable
  public HomeTrayViewModel getPageInfo() {
    return pageInfo;
  }

  /**
   * Holds the BookingViewModel, which starts as null until setIndicatorState is called by the
   * owning code.
   */
  @Bindable
  protected BookingViewModel indicatorState;

  @Nullable
  public BookingViewModel getIndicatorState() {
    return indicatorState;
  }

  /**
   * Many arguments share a type, such as the eighteen TextViews, the six plain Views and the four
   * Spaces, so an argument moved out of place still compiles and stores the wrong view in a field;
   * check the order against the subclass call.
   */
  protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RadioGroup optionGroup, TextView headerText, TextView footerText,
      LinearLayout buttonRow, LinearLayout dotRow, TextView labelText, View separator,
      TextView hintText, TextView valueText, TextView detailText, Button submitButton,
      View bottomDivider, Space spacerStart, Space spacerEnd, TextView captionText,
      TextView unitText, TextView amountText, TextView linkText, TextView noteText,
      View sectionDivider, TextView infoText, TextView errorText, Guideline guideline, Space spacer,
      TextView nameText, TextView priceText, View dividerView, ViewPager pager, View overlayView,
      PageIndicatorView pageIndicator, Space bottomSpacer, View footerDivider, TextView footerTitle,
      TextView footerNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.optionGroup = optionGroup;
    this.headerText = headerText;
    this.footerText = footerText;
    this.buttonRow = buttonRow;
    this.dotRow = dotRow;
    this.labelText = labelText;
    this.separator = separator;
    this.hintText = hintText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.submitButton = submitButton;
    this.bottomDivider = bottomDivider;
    this.spacerStart = spacerStart;
    this.spacerEnd = spacerEnd;
    this.captionText = captionText;
    this.unitText = unitText;
    this.amountText = amountText;
    this.linkText = linkText;
    this.noteText = noteText;
    this.sectionDivider = sectionDivider;
    this.infoText = infoText;
    this.errorText = errorText;
    this.guideline = guideline;
    this.spacer = spacer;
    this.nameText = nameText;
    this.priceText = priceText;
    this.dividerView = dividerView;
    this.pager = pager;
    this.overlayView = overlayView;
    this.pageIndicator = pageIndicator;
    this.bottomSpacer = bottomSpacer;
    this.footerDivider = footerDivider;
    this.footerTitle = footerTitle;
    this.footerNote = footerNote;
  }

  /**
   * The four setters are declared in a different order from the fields; each is independent, and
   * whether setting one triggers a rebind depends on the subclass's implementation.
   */
  public abstract void setPageInfo(@Nullable HomeTrayViewModel pageInfo);

  public abstract void setIndicatorState(@Nullable BookingViewModel indicatorState);

  public abstract void setSettings(@Nullable ParkingMapViewModel settings);

  public abstract void setSelectedItem(@Nullable ParkingGarageViewModel selectedItem);
}
