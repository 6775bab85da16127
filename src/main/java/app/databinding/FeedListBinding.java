/*
 * Abstract binding for a layout with a container LinearLayout, a divider View and a RecyclerView,
 * plus a RestaurantsViewModel variable. The constructor only stores the views it is handed. A
 * subclass sets the model through setFeedViewModel, and getFeedViewModel returns whatever that
 * setter has stored, which is null until it runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RestaurantsViewModel;

public abstract class FeedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RestaurantsViewModel feedViewModel;

  @Nullable
  public RestaurantsViewModel getFeedViewModel() {
    return feedViewModel;
  }

  protected FeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, View dividerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setFeedViewModel(@Nullable RestaurantsViewModel feedViewModel);
}
