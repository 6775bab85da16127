/*
 * Forwards a playback position to the story's progress only while the player is fully visible;
 * otherwise it logs and returns false.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.VideoViewModel

class VideoPositionLambda(private val viewModel: VideoViewModel) : Function1<Number, Boolean> {
    
    override fun invoke(value: Number): Boolean {
        val pageProgressValue = value.toFloat()
        return if (!viewModel.isFullyVisible.value) {
            viewModel.logger.log("position should be updated only if player is fully visible in pager")
            false
        } else {
            // Values of 1.0 or more skip trackProgress but still update playbackProgress, so 0.4
            // is tracked and 1.0 is not.
            if (pageProgressValue < 1.0f) viewModel.trackProgress(pageProgressValue)
            viewModel.storyViewModel.playbackProgress.update(pageProgressValue)
        }
    }
}
