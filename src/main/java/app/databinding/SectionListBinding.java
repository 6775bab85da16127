/*
 * Abstract data binding for a titled section with a count text, a divider and a recycler list,
 * bound to one TermsViewModel; subclasses implement setItem to store the model that getItem
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TermsViewModel;

public abstract class SectionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerList;

  @Bindable
  protected TermsViewModel item;

  @Nullable
  public TermsViewModel getItem() {
    return item;
  }

  protected SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, TextView countText, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.countText = countText;
    this.recyclerList = recyclerList;
  }

  public abstract void setItem(@Nullable TermsViewModel item);
}
