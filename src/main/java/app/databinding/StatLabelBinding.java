/*
 * Binds three text views, for a label, a value and a unit, to one QuarterScoreObject.QuarterItem
 * variable. The subclass implements setStatItem to store the item that the layout's expressions
 * read, and getStatItem returns it, or null when unset.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.QuarterScoreObject;

public abstract class StatLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @Bindable
  protected QuarterScoreObject.QuarterItem mStatItem;

  @Nullable
  public QuarterScoreObject.QuarterItem getStatItem() {
    return mStatItem;
  }

  protected StatLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText, TextView unitText) {
    // This only stores the views; no view content is set until a binding pass runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  public abstract void setStatItem(@Nullable QuarterScoreObject.QuarterItem statItem);
}
