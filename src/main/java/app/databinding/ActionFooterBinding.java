/*
 * Gives typed access to a footer layout: six views resolved once at construction, plus two
 * bindable variables, a ParkingMapViewModel and a CtaViewModel item. A concrete subclass
 * implements the two setters, which store the values that the layout's binding expressions read.
 * The getters return whatever was last set, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.CtaViewModel;
import app.viewmodel.ParkingMapViewModel;

public abstract class ActionFooterBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected ParkingMapViewModel mFooterViewModel;

  @Nullable
  public ParkingMapViewModel getFooterViewModel() {
    return mFooterViewModel;
  }

  @Bindable
  protected CtaViewModel mFooterItem;

  @Nullable
  public CtaViewModel getFooterItem() {
    return mFooterItem;
  }

  protected ActionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Space leftSpacer, Space rightSpacer, TextView label, View separator,
      Button actionButton) {
    // The base ViewDataBinding receives the component, the root and the count of observable local
    // fields; the views are then kept in final fields and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
    this.label = label;
    this.separator = separator;
    this.actionButton = actionButton;
  }

  public abstract void setFooterItem(@Nullable CtaViewModel footerItem);

  public abstract void setFooterViewModel(@Nullable ParkingMapViewModel footerViewModel);
}
