/*
 * Abstract data binding for a price breakdown layout with four text labels, a start and an end
 * guideline and a divider, bound to one MenuItemModel; subclasses implement setSummary to store
 * the model that getSummary returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuItemModel;

public abstract class PriceBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final View divider;

  @Bindable
  protected MenuItemModel summary;

  @Nullable
  public MenuItemModel getSummary() {
    return summary;
  }

  /**
   * The four labels share one type, so their order here decides which text view each field names;
   * swapping labelOne and labelTwo in a subclass call would still compile.
   */
  protected PriceBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.divider = divider;
  }

  public abstract void setSummary(@Nullable MenuItemModel summary);
}
