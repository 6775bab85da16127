package com.torsano.pager

import app.preload.VideoPreloadService2
import com.torsano.ui.pager.ClipViewModel

/**
 * Prefetches the video of the view model's clip.
 */
internal class ClipPrefetchTask(private val viewModel: ClipViewModel) {
    /**
     * The preload service must be a VideoPreloadService2; any other implementation fails the cast.
     */
    operator fun invoke() {
        val clip = viewModel.clip

        // Skip complete clips
        if (clip.isComplete) {
            return
        }

        (viewModel.loadingManager.videoPreloadService as VideoPreloadService2)
            .cacheVideo(clip.videoUri, viewModel, clip.videoIndex, false)
    }
}
