/*
 * Ignores null player info; otherwise it ends loading and, when enabled, marks playback paused.
 * When disabled, isPaused is left unchanged.
 */
package com.torsano.engagement

import app.player.BaseSingleton
import com.torsano.ui.pager.pages.VideoViewModel

class VideoPlayerStateLambda(private val viewModel: VideoViewModel) {
    suspend operator fun invoke(enabled: Boolean, playerInfo: BaseSingleton?) {
        playerInfo ?: return
        viewModel.isLoading.value = false
        if (enabled) {
            viewModel.isPaused.value = true
        }
    }
}
