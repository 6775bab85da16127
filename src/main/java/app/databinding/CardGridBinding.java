/*
 * Abstract binding that holds six view references and one bindable RestaurantViewModel for a card
 * grid layout. A subclass passes the views to the constructor and implements setItem, which is the
 * only declared way to change the model that getItem reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.RestaurantViewModel;

public abstract class CardGridBinding extends ViewDataBinding {

  //region Views.
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ImageView tertiaryImage;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView secondCard;
  //endregion

  //region Data Holders.
  @Bindable
  protected RestaurantViewModel item;

  @Nullable
  public RestaurantViewModel getItem() {
    // Returns the protected item field, which stays null until a subclass or code in this package
    // assigns it.
    return item;
  }
  //endregion

  //region Abstract Methods.
  public abstract void setItem(@Nullable RestaurantViewModel item);
  //endregion

  //region Constructor.
  protected CardGridBinding(Object _bindingComponent,
                            View _root,
                            int _localFieldCount,
                            ImageView primaryImage,
                            ImageView secondaryImage,
                            ImageView tertiaryImage,
                            CardView firstCard,
                            TextView titleText,
                            CardView secondCard) {
    // The local field count tells the base class how many observable slots the subclass will
    // register. The view fields are final, so they stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.firstCard = firstCard;
    this.titleText = titleText;
    this.secondCard = secondCard;
  }
  //endregion

}
