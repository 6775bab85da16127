/*
 * Shows or hides the refresh button; the fragment's binding must be non-null when this is called.
 */
package com.torsano.engagement

import androidx.core.view.isVisible

internal class RefreshButtonVisibilitySetter(
  private val storyFragment: ImagePageFragment,
  ) {
  suspend fun setVisible(it: Boolean) {
    storyFragment.binding!!.storytellerStoryFragmentRefreshBtn.isVisible = it
  }
}
