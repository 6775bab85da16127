/*
 * Builds a ClipViewModelFactory from the fragment's callbacks, clip, pager and share view models,
 * the pager's analytics tracker, and a factory opened from clipsManager.
 */
package com.torsano.pager

import app.pager.ClipViewModelFactory

class ClipViewModelFactoryLambda2(
    private val fragment: ClipFragment,
) : () -> ClipViewModelFactory {
    override fun invoke(): ClipViewModelFactory {
        val componentFactory = fragment.pagerCallbacks
        val safeArgs = fragment.clip
        val clipPagerViewModel = fragment.clipPagerViewModel
        val actionsViewModel = fragment.clipShareViewModel
        // clipsManager.open runs on every invocation and its result is not cached here, so each
        // factory built receives a fresh call's result.
        val categoryViewModelFactoryImpl = fragment.clipsManager.open(fragment.storytellerController)
        // storytellerConfig holds fragment.isEmbedded and feeds autoPlay.
        // categoryViewModelFactoryImpl is passed as configuration.
        val storytellerConfig = fragment.isEmbedded
        val controller = fragment.clipPagerViewModel.clipsAnalyticsTracker
        return ClipViewModelFactory(
            componentFactory,
            safeArgs,
            storytellerConfig,
            clipPagerViewModel,
            actionsViewModel,
            controller,
            categoryViewModelFactoryImpl,
        )
    }
}
