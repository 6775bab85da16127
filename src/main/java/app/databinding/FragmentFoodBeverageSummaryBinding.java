/*
 * Abstract binding for a restaurant summary screen that holds twenty-one views: text fields, a
 * hero image, a reserve button, a menu list, dividers and a scroll container. It also holds three
 * bindable values: a RestaurantDetailsViewModel and two RestaurantDetailsPresenter items. The
 * views are fixed when the generated subclass constructs it. The bindable values are read through
 * getters, and setters for the view model and the primary item are declared for the subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.RestaurantDetailsPresenter;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentFoodBeverageSummaryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton reserveButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView cuisineText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final View bottomBar;

  /**
   * The state behind the screen, set by the subclass through setViewModel.
   */
  @Bindable
  protected RestaurantDetailsViewModel viewModel;

  /**
   * Returns null until the subclass has stored a view model.
   */
  @Nullable
  public RestaurantDetailsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * primaryItem and secondaryItem share the RestaurantDetailsPresenter type but are separate
   * bindable slots that may point to different objects.
   */
  @Bindable
  protected RestaurantDetailsPresenter primaryItem;

  @Nullable
  public RestaurantDetailsPresenter getPrimaryItem() {
    return primaryItem;
  }

  /**
   * Only a getter is declared for this slot here.
   */
  @Bindable
  protected RestaurantDetailsPresenter secondaryItem;

  @Nullable
  public RestaurantDetailsPresenter getSecondaryItem() {
    return secondaryItem;
  }

  /**
   * Fields are filled in the same order as the parameters. A subclass passing views in another
   * order would put them in the wrong fields without any error, because several parameters share
   * the TextView or View type.
   */
  protected FragmentFoodBeverageSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, MaterialButton reserveButton, TextView nameText, TextView addressText,
      View separator, ConstraintLayout headerLayout, ImageView heroImage,
      ConstraintLayout infoLayout, TextView ratingText, NestedScrollView scrollView,
      TextView priceText, TextView hoursText, RecyclerView menuList, View footerDivider,
      TextView phoneText, TextView websiteText, TextView tagText, TextView cuisineText,
      TextView distanceText, TextView reviewText, View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.reserveButton = reserveButton;
    this.nameText = nameText;
    this.addressText = addressText;
    this.separator = separator;
    this.headerLayout = headerLayout;
    this.heroImage = heroImage;
    this.infoLayout = infoLayout;
    this.ratingText = ratingText;
    this.scrollView = scrollView;
    this.priceText = priceText;
    this.hoursText = hoursText;
    this.menuList = menuList;
    this.footerDivider = footerDivider;
    this.phoneText = phoneText;
    this.websiteText = websiteText;
    this.tagText = tagText;
    this.cuisineText = cuisineText;
    this.distanceText = distanceText;
    this.reviewText = reviewText;
    this.bottomBar = bottomBar;
  }

  /**
   * Implemented by the subclass to store the view model and request a rebind.
   */
  public abstract void setViewModel(@Nullable RestaurantDetailsViewModel viewModel);

  public abstract void setPrimaryItem(@Nullable RestaurantDetailsPresenter primaryItem);
}
