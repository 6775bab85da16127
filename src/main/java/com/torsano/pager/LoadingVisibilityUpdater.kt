/*
 * While loading, the toggled view is hidden and the primary view stays visible; otherwise both
 * views are visible. The flag is mirrored to the controller's loadingVisible.
 */
package com.torsano.pager

import android.view.View

public class LoadingVisibilityUpdater(private val fragment: ClipFragment) {
  public suspend fun update(visible: Boolean) {
    if (visible) {
      fragment.binding.primaryView.visibility = View.VISIBLE
      fragment.binding.toggledView.visibility = View.INVISIBLE
    } else {
      fragment.binding.primaryView.visibility = View.VISIBLE
      fragment.binding.toggledView.visibility = View.VISIBLE
    }
    fragment.getStorytellerController().loadingVisible.value = visible
  }
}
