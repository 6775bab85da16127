/*
 * Finds the list and layout views in the given view tree and assigns them to the fragment's
 * fields. unbind sets both fields and the target reference to null.
 */
package com.belravel.nba.mobile.injury;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nba.warriors.R;

/** Binds InjuryFragment's optional list and layout to one inflated view tree, as ButterKnife generates it. */
public class InjuryFragment_ViewBinding implements Unbinder {
  private InjuryFragment target;

  @UiThread
  public InjuryFragment_ViewBinding(InjuryFragment target, View source) {
    this.target = target;

    // With an optional lookup, the field is left null when the layout has no view with that id.
    target.list = Utils.findOptionalViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.layout = Utils.findOptionalViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InjuryFragment target = this.target;
    // Because the first unbind sets target to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.layout = null;
  }
}
