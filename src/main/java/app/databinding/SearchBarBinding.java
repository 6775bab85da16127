/*
 * Abstract binding for a search bar layout with three LinearLayouts, a divider, a RecyclerView and
 * an AppCompat SearchView. It holds two bindable values, a ListItemPresenter and a
 * VisitorInfoViewModel. Each is read through a getter and written through an abstract setter that
 * the generated subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.ListItemPresenter;
import app.viewmodel.VisitorInfoViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Set only through setListItem and independent of state.
   */
  @Bindable
  protected ListItemPresenter listItem;

  @Nullable
  public ListItemPresenter getListItem() {
    // Null until setListItem has run.
    return listItem;
  }

  @Bindable
  protected VisitorInfoViewModel state;

  @Nullable
  public VisitorInfoViewModel getState() {
    // Null until setState has run.
    return state;
  }

  /**
   * The three LinearLayout parameters share a type, so their order alone decides which goes to
   * left, center and right.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout, View divider,
      RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setListItem(@Nullable ListItemPresenter listItem);

  /**
   * The subclass stores the state and schedules a rebind.
   */
  public abstract void setState(@Nullable VisitorInfoViewModel state);
}
