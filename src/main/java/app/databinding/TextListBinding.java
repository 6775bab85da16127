/*
 * Exposes a title, a subtitle, a divider view and a RecyclerView, with a PrivacyPolicyViewModel as
 * the single bindable variable. The concrete subclass stores the model through setTextViewModel so
 * the layout expressions can read it. getTextViewModel returns the stored model, or null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PrivacyPolicyViewModel;

public abstract class TextListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected PrivacyPolicyViewModel mTextViewModel;

  @Nullable
  public PrivacyPolicyViewModel getTextViewModel() {
    return mTextViewModel;
  }

  protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, RecyclerView listView, TextView subtitleText) {
    // The base class receives the binding component, the root view and the number of observable
    // local fields; this class only keeps the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.listView = listView;
    this.subtitleText = subtitleText;
  }

  public abstract void setTextViewModel(@Nullable PrivacyPolicyViewModel textViewModel);
}
