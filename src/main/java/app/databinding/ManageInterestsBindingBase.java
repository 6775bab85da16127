/*
 * Abstract binding for an interests screen that holds a title, an action button, an interests
 * list, a divider, a content layout and an included loading layout exposed as a nested
 * LoadingBinding. It carries two bindable values: an InterestsViewModel state and a
 * ProfileEditHandler item. Each has a getter and an abstract setter that the generated subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import app.ui.inject.ProfileEditHandler;
import app.viewmodel.InterestsViewModel;

public abstract class ManageInterestsBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A nested binding, not a View, so the loading layout's own views are reached through it.
   */
  @NonNull
  public final LoadingBinding listView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final View divider;

  @Bindable
  protected InterestsViewModel state;

  @Nullable
  public InterestsViewModel getState() {
    return state;
  }

  /**
   * Separate from state. Setting one leaves the other as it was.
   */
  @Bindable
  protected ProfileEditHandler item;

  @Nullable
  public ProfileEditHandler getItem() {
    // Null until setItem has run.
    return item;
  }

  /**
   * Every argument goes unchanged into its matching field.
   */
  protected ManageInterestsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialButton actionButton, LoadingBinding listView,
      ConstraintLayout contentLayout, RecyclerView interestsList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.interestsList = interestsList;
    this.divider = divider;
  }

  /**
   * The subclass stores the state and schedules a rebind.
   */
  public abstract void setState(@Nullable InterestsViewModel state);

  /**
   * The subclass stores the handler and schedules a rebind.
   */
  public abstract void setItem(@Nullable ProfileEditHandler item);
}
