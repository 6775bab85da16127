/*
 * Abstract data binding for a layout with an overlay view and two recycler views, bound to two
 * separate variables, a CardSelectListener and a PaymentCardsViewModel; subclasses implement the
 * two setters to store the values that the getters return.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.CardSelectListener;
import app.viewmodel.PaymentCardsViewModel;

public abstract class RecyclerPairBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final RecyclerView bottomList;

  @Bindable
  protected CardSelectListener listItem;

  @Nullable
  public CardSelectListener getListItem() {
    return listItem;
  }

  @Bindable
  protected PaymentCardsViewModel headerItem;

  @Nullable
  public PaymentCardsViewModel getHeaderItem() {
    return headerItem;
  }

  protected RecyclerPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, RecyclerView topList, RecyclerView bottomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.topList = topList;
    this.bottomList = bottomList;
  }

  public abstract void setListItem(@Nullable CardSelectListener listItem);

  public abstract void setHeaderItem(@Nullable PaymentCardsViewModel headerItem);
}
