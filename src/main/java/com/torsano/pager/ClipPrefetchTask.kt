package com.torsano.pager

import app.preload.VideoPreloadServiceImpl
import com.torsano.ui.pager.ClipViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Prefetches the video of the view model's clip.
 */
internal class ClipPrefetchTask(private val viewModel: ClipViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The preload service must be a VideoPreloadServiceImpl; any other implementation fails the cast.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val clip = viewModel.clip

        // A live clip streams, so there is nothing to prefetch
        if (clip.isLive) {
            return
        }

        (viewModel.loadingManager.videoPreloadService as VideoPreloadServiceImpl)
            .cacheVideo(clip.url, viewModel, clip.isAd, false)
    }
}
