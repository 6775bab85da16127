/*
 * Shows or hides the content progress bar; the fragment's binding must be non-null when this is
 * called.
 */
package com.torsano.engagement

import androidx.core.view.isVisible

internal class ProgressBarVisibilitySetter(
  private val storyFragment: ImagePageFragment,
) {
  suspend fun setVisible(it: Boolean) {
    storyFragment.binding!!.storytellerContentProgressBar.isVisible = it
  }
}
