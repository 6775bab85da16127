/*
 * Abstract data binding for an order summary layout with primary and secondary buttons, a title,
 * close and logo icons, a background image, an item list, and price, total, fee, note, code,
 * status and action texts, bound to one PrideStepsViewModel. Subclasses implement setViewModel to
 * store the model that getViewModel returns; the constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PrideStepsViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected PrideStepsViewModel viewModel;

  @Nullable
  public PrideStepsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Twenty views are stored in the order received; with nine TextViews, four ImageViews, and two
   * each of Button, ConstraintLayout and plain View, a misplaced argument of the same type still
   * compiles and binds the wrong view.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button primaryButton, Button secondaryButton,
      TextView titleText, ImageView closeIcon, View topDivider, View bottomDivider,
      ImageView logoImage, ImageView backgroundImage, ConstraintLayout contentLayout,
      TextView subtitleText, RecyclerView itemList, TextView priceText, TextView totalText,
      TextView feeText, TextView noteText, TextView codeText, ImageView iconImage,
      TextView statusText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.logoImage = logoImage;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.priceText = priceText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.codeText = codeText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable PrideStepsViewModel viewModel);
}
