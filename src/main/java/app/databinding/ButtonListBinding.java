/*
 * Exposes the views of a layout with a button row, two lists and an included status bar binding,
 * plus one bindable SupportFeedbackViewModel variable. The subclass's setter stores the model for
 * the layout expressions, and the getter returns it, or null if it was never set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SupportFeedbackViewModel;

public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * This is a nested binding for an included layout, so the status bar's own views and variables
   * are reached through it rather than by lookup.
   */
  @NonNull
  public final FlagLabelBinding statusBar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RecyclerView secondaryList;

  @Bindable
  protected SupportFeedbackViewModel mButtonViewModel;

  @Nullable
  public SupportFeedbackViewModel getButtonViewModel() {
    return mButtonViewModel;
  }

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, FlagLabelBinding statusBar, LinearLayout buttonRow,
      RecyclerView itemList, RecyclerView secondaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.statusBar = statusBar;
    this.buttonRow = buttonRow;
    this.itemList = itemList;
    this.secondaryList = secondaryList;
  }

  public abstract void setButtonViewModel(@Nullable SupportFeedbackViewModel buttonViewModel);
}
