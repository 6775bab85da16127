/*
 * Builds a new ClipFollowViewModelFactory on every call from the fragment's pager component,
 * current scope, clip and the pager view model's clips analytics tracker.
 */
package com.torsano.pager

import app.pager.ClipFollowViewModelFactory

class ClipFollowViewModelFactoryLambda(
    val viewModel: ClipFragment,
) : () -> ClipFollowViewModelFactory {
    override fun invoke(): ClipFollowViewModelFactory {
        return with(viewModel) {
            val factory = pagerComponent
            val clip = clip
            val scope = storytellerController
            val tracker = clipPagerViewModel.clipsAnalyticsTracker
            ClipFollowViewModelFactory(factory, scope, clip, tracker)
        }
    }
}
