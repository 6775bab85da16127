/*
 * A base binding that keeps no view fields and holds one bindable String title, which getTitle
 * returns, or null if it was never assigned.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
