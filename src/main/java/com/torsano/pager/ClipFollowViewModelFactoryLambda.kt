package com.torsano.pager

import app.pager.ClipFollowViewModelFactory

class ClipFollowViewModelFactoryLambda(
    val viewModel: ClipItemFragment,
) : () -> ClipFollowViewModelFactory {
    override fun invoke(): ClipFollowViewModelFactory {
        // Each invoke builds a new factory from the fragment's current clip, controller and ad
        // analytics.
        return with(viewModel) {
            val factory = clipFollowViewModelFactory
            val clip = getClip()
            val scope = ClipItemFragment.getStorytellerController(this)
            val tracker = ClipItemFragment.getClipPagerViewModel(this).adAnalytics
            ClipFollowViewModelFactory(factory, scope, clip, tracker)
        }
    }
}
