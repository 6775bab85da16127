/*
 * Abstract data binding for a guest sign-up layout with a title, a subtitle and a divider, whose
 * bindable variable is the GuestSignUpFragment itself rather than a view model. Subclasses
 * implement setFragment to store it in the field that getFragment returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.fragment.GuestSignUpFragment;

public abstract class GuestSignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Starts as null; getFragment hands it back unchanged.
   */
  @Bindable
  protected GuestSignUpFragment fragment;

  @Nullable
  public GuestSignUpFragment getFragment() {
    return fragment;
  }

  protected GuestSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setFragment(@Nullable GuestSignUpFragment fragment);
}
