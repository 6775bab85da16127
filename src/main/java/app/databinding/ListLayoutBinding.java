/*
 * Exposes a RecyclerView and its LinearLayout container, with a DiscountsViewModel as the one
 * bindable variable. The concrete subclass's setter stores the model for the layout expressions,
 * and the getter returns it, or null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.DiscountsViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected DiscountsViewModel mListViewModel;

  @Nullable
  public DiscountsViewModel getListViewModel() {
    return mListViewModel;
  }

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
  }

  public abstract void setListViewModel(@Nullable DiscountsViewModel listViewModel);
}
