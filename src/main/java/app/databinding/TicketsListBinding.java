/*
 * Abstract binding for a list layout with a RecyclerView, two ImageViews, three text views and
 * ConstraintLayout helpers (a Barrier and a Guideline). It carries two variables, a
 * GuestServicesViewModel and a DesignatedDriverCallbacks. Both are set through abstract setters
 * that a subclass implements and read back through getters that return null until set. The views
 * are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.DesignatedDriverCallbacks;
import app.viewmodel.GuestServicesViewModel;

public abstract class TicketsListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected GuestServicesViewModel ticketsViewModel;

  @Nullable
  public GuestServicesViewModel getTicketsViewModel() {
    return ticketsViewModel;
  }

  /**
   * A second, independent bindable variable. This class never couples it to ticketsViewModel, so
   * setting one leaves the other unchanged here.
   */
  @Bindable
  protected DesignatedDriverCallbacks ticketsStateViewModel;

  @Nullable
  public DesignatedDriverCallbacks getTicketsStateViewModel() {
    return ticketsStateViewModel;
  }

  /**
   * View arguments are positional. logoImage and arrowImage are both ImageViews, and subtitleText
   * and labelText are both TextViews, so swapping either pair compiles but mis-wires the fields.
   */
  protected TicketsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierView, RecyclerView recyclerView, ConstraintLayout rootLayout,
      Guideline guideline, ImageView logoImage, ImageView arrowImage, AppCompatTextView titleText,
      TextView subtitleText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierView = barrierView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
  }

  public abstract void setTicketsViewModel(
      @Nullable GuestServicesViewModel ticketsViewModel);

  public abstract void setTicketsStateViewModel(
      @Nullable DesignatedDriverCallbacks ticketsStateViewModel);
}
