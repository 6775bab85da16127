/*
 * Builds a new ClipLikeViewModelFactory on each call from the fragment's pager event source,
 * storyteller controller, clip and the pager view model's analytics tracker.
 */
package com.torsano.pager

import app.pager.ClipLikeViewModelFactory

class ClipLikeViewModelFactoryLambda internal constructor(@JvmField val fragment: ClipFragment) : ()
-> ClipLikeViewModelFactory {

  override operator fun invoke(): ClipLikeViewModelFactory {
    return ClipLikeViewModelFactory(
        fragment.pagerEventSource,
        fragment.storytellerController,
        fragment.clip,
        fragment.clipPagerViewModel.clipsAnalyticsTracker
    )
  }
}
