/*
 * Holds typed references to a tabbed pager screen, a separator view, a ViewPager and a TabLayout,
 * all assigned once in the constructor, which passes the binding component, root and observed
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TeamsPagerBindingBase extends ViewDataBinding {

  // values
  @NonNull
  public final android.view.View separator;
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final TabLayout tabs;
  protected TeamsPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , android.view.View separator
    , ViewPager pager
    , TabLayout tabs
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.pager = pager;
    this.tabs = tabs;
  }

}
