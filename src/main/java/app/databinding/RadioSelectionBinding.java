/*
 * Gives typed access to a selection layout with two radio buttons in a radio group, two recycler
 * lists inside a nested scroll view, and a nested FlagLabelBinding footer. It also carries one
 * bindable StandingsViewModel variable. Subclasses supply the views through the constructor and
 * implement setRadioState, while getRadioState returns the current value.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.StandingsViewModel;

public abstract class RadioSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton maleButton;

  /**
   * A nested binding for an included layout, not a view. It sits between the two radio buttons in
   * the constructor's argument order.
   */
  @NonNull
  public final FlagLabelBinding radioFooter;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NestedScrollView radioScroll;

  /**
   * Protected and null until subclass code assigns it, typically through setRadioState.
   */
  @Bindable
  protected StandingsViewModel radioState;

  @Nullable
  public StandingsViewModel getRadioState() {
    return radioState;
  }

  protected RadioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton maleButton, FlagLabelBinding radioFooter, RadioButton femaleButton,
      RadioGroup radioGroup, RecyclerView firstList, RecyclerView secondList,
      NestedScrollView radioScroll) {
    // Same-typed neighbours (the two RadioButtons, the two RecyclerViews) rely on argument order
    // to end up in the right fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.maleButton = maleButton;
    this.radioFooter = radioFooter;
    this.femaleButton = femaleButton;
    this.radioGroup = radioGroup;
    this.firstList = firstList;
    this.secondList = secondList;
    this.radioScroll = radioScroll;
  }

  public abstract void setRadioState(@Nullable StandingsViewModel radioState);
}
