package com.torsano.pager

import app.preload.VideoPreloadService2
import com.torsano.ui.pager.ClipViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Prefetches the video of the view model's clip.
 */
internal class ClipPrefetchTask(private val viewModel: ClipViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The preload service must be a VideoPreloadService2; any other implementation fails the cast.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val clip = viewModel.clip

        // A live clip streams, so there is nothing to prefetch
        if (clip.isLive) {
            return
        }

        (viewModel.loadingManager.videoPreloadService as VideoPreloadService2)
            .cacheVideo(clip.url, viewModel, clip.isAd, false)
    }
}
