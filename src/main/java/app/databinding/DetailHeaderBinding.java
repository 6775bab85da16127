/*
 * Abstract binding for a detail header layout that holds sixteen views as public final fields,
 * including text, image, button, divider and list views. It also holds one bindable
 * PrideStepsViewModel. A generated subclass supplies the views and sets the model. Callers read
 * the views directly and pass the model through setState.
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

public abstract class DetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView scanningText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tableCaption;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  /**
   * Stored under the name model but written only through setState, which a subclass implements.
   */
  @Bindable
  protected PrideStepsViewModel model;

  /**
   * Returns null until setState has been called with a model.
   */
  @Nullable
  public PrideStepsViewModel getModel() {
    return model;
  }

  /**
   * Every view argument is stored unchanged in its field. _localFieldCount goes to ViewDataBinding
   * and gives the number of observable fields the subclass tracks.
   */
  protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, ImageView iconImage, View horizontalDivider, Button actionButton,
      ConstraintLayout headerLayout, ImageView badgeImage, TextView scanningText,
      ImageView statusImage, TextView titleText, TextView captionText,
      RecyclerView recyclerView, TextView tableCaption, View verticalDivider,
      TextView orderStatus, TextView descriptionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.horizontalDivider = horizontalDivider;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.badgeImage = badgeImage;
    this.scanningText = scanningText;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.captionText = captionText;
    this.recyclerView = recyclerView;
    this.tableCaption = tableCaption;
    this.verticalDivider = verticalDivider;
    this.orderStatus = orderStatus;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  /**
   * The subclass stores the model in the model field and schedules a rebind.
   */
  public abstract void setState(@Nullable PrideStepsViewModel model);
}
