/*
 * Abstract binding that keeps five views of a header layout and one bindable
 * VenueLocationViewModel. A subclass fills the views through the constructor and implements
 * setHeaderModel. getViewModel reads the protected field back and returns null until the field is
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.VenueLocationViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
  //region Views.
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;
  //endregion

  //region Data Holder.
  @Bindable
  protected VenueLocationViewModel viewModel;

  /**
   * Returns the viewModel field. Because the getter and the abstract setter carry different names,
   * callers pair setHeaderModel with getViewModel.
   */
  @Nullable
  public VenueLocationViewModel getViewModel() {
    return viewModel;
  }
  //endregion

  //region Abstract Methods.
  public abstract void setHeaderModel(@Nullable VenueLocationViewModel headerModel);
  //endregion

  //region Constructor.
  protected HeaderBinding(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          Guideline guideline,
                          ImageView logoImage,
                          TextView titleText,
                          TextView subtitleText,
                          ConstraintLayout rootLayout) {
    // Each view is stored once in a final field, so the binding never switches to other views.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }
  //endregion

}
