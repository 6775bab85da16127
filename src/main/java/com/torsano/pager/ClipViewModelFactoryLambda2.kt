package com.torsano.pager

import app.pager.ClipViewModelFactory

class ClipViewModelFactoryLambda2(
    private val fragment: ClipItemFragment,
) : () -> ClipViewModelFactory {
    /**
     * The fragment's members are read anew on each call, so the factory gets whatever values they
     * hold at that moment.
     */
    override fun invoke(): ClipViewModelFactory {
        val componentFactory = fragment.clipViewModelFactory
        val safeArgs = fragment.clip
        val clipPagerViewModel = fragment.clipPagerViewModel
        val actionsViewModel = fragment.shareViewModel
        val categoryViewModelFactoryImpl = fragment.categoryViewModelFactoryImpl
        // storytellerConfig holds fragment.autoplay and feeds autoplay.
        // categoryViewModelFactoryImpl is passed as configuration.
        val storytellerConfig = fragment.autoplay
        val controller = fragment.clipPagerViewModel.clipsAnalyticsTracker
        return ClipViewModelFactory(
            componentFactory = componentFactory,
            clip = safeArgs,
            autoplay = storytellerConfig,
            clipPagerViewModel = clipPagerViewModel,
            shareViewModel = actionsViewModel,
            analyticsTracker = controller,
            configuration = categoryViewModelFactoryImpl,
        )
    }
}
