/*
 * Wraps a list item made of one icon and two text views, and holds a
 * RestaurantsObject.RestaurantCarousel as its bindable item. getScoreItem returns that item, or
 * null until the field is assigned.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RestaurantsObject;

public abstract class ScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView score;

  /**
   * This field is protected so that the concrete binding can assign it and notify dependents.
   */
  @Bindable
  protected RestaurantsObject.RestaurantCarousel mScoreItem;

  @Nullable
  public RestaurantsObject.RestaurantCarousel getScoreItem() {
    return mScoreItem;
  }

  protected ScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView teamName, TextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.teamName = teamName;
    this.score = score;
  }
}
