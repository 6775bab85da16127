/*
 * Gives typed access to three text views and a divider, plus one bindable DiscountHistoryObject
 * variable. Subclasses pass the views in through the constructor and implement setTextState, and
 * getTextState returns the stored object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.DiscountHistoryObject;

public abstract class SimpleInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final View divider;

  /**
   * Protected and null until subclass code assigns it. The getter returns the field directly.
   */
  @Bindable
  protected DiscountHistoryObject textState;

  @Nullable
  public DiscountHistoryObject getTextState() {
    return textState;
  }

  protected SimpleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.divider = divider;
  }

  public abstract void setTextState(@Nullable DiscountHistoryObject textState);
}
