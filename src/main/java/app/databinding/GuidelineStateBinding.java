/*
 * Abstract data binding for a constraint layout that positions an image against a guideline, bound
 * to one ExploreThriveCity.ExploreThriveCityField state value; subclasses implement setState to
 * store the value that getState returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ExploreThriveCity;

public abstract class GuidelineStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @Bindable
  protected ExploreThriveCity.ExploreThriveCityField state;

  @Nullable
  public ExploreThriveCity.ExploreThriveCityField getState() {
    return state;
  }

  protected GuidelineStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Guideline guideline, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.image = image;
  }

  public abstract void setState(@Nullable ExploreThriveCity.ExploreThriveCityField state);
}
