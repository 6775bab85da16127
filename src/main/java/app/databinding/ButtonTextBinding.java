/*
 * Declares the view references and the bindable model slot for a layout with one label and one
 * button. A concrete subclass supplies setButtonData and the rebinding logic, while this base
 * keeps the views passed to its constructor and returns the current model through getButtonData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.ResourceViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatButton actionButton;

  @Bindable
  protected ResourceViewModel buttonData;

  @Nullable
  public ResourceViewModel getButtonData() {
    return buttonData;
  }

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.actionButton = actionButton;
  }

  public abstract void setButtonData(@Nullable ResourceViewModel buttonData);
}
