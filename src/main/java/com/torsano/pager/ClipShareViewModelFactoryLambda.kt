/*
 * Builds a new ClipShareViewModelFactory on each call from the fragment's pager marker,
 * storyteller controller, clip and the pager view model's analytics tracker.
 */
package com.torsano.pager

import app.pager.ClipShareViewModelFactory

class ClipShareViewModelFactoryLambda internal constructor(@JvmField val fragment: ClipFragment)
  : () -> ClipShareViewModelFactory {

  override operator fun invoke(): ClipShareViewModelFactory {
    return ClipShareViewModelFactory(
        fragment.pagerMarker,
        fragment.storytellerController,
        fragment.clip,
        fragment.clipPagerViewModel.clipsAnalyticsTracker
    )
  }
}
