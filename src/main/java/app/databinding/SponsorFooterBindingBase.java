/*
 * Declares no view references, only one bindable StringListHolder variable. Subclasses implement
 * setSimpleState, and getSimpleState returns the stored value, which is null before anything
 * assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.holders.StringListHolder;

public abstract class SponsorFooterBindingBase extends ViewDataBinding {
  @Bindable
  protected StringListHolder simpleState;

  @Nullable
  public StringListHolder getSimpleState() {
    return simpleState;
  }

  /**
   * Passes its three arguments straight to ViewDataBinding and stores nothing else.
   */
  protected SponsorFooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSimpleState(@Nullable StringListHolder simpleState);
}
