/*
 * Abstract binding for a panel made of a RecyclerView, a ConstraintLayout container, an image and
 * an AppCompatTextView title. Its single bindable value is an ArenaMenuViewModel. The generated
 * subclass supplies the four views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ArenaMenuViewModel;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Written only through setViewModel in the subclass.
   */
  @Bindable
  protected ArenaMenuViewModel viewModel;

  @Nullable
  public ArenaMenuViewModel getViewModel() {
    // Null until a view model has been set.
    return viewModel;
  }

  /**
   * The views are stored in the order given. _localFieldCount is passed to ViewDataBinding as the
   * number of observed fields.
   */
  protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout container, ImageView imageView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the view model and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ArenaMenuViewModel viewModel);
}
