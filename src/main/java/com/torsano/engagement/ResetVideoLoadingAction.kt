/*
 * Sets the video loading flag to false; the isVideoPage argument is not read.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.VideoViewModel

/**
 * Resets the video loading state.
 */
class ResetVideoLoadingAction(private val viewModel: VideoViewModel) {
    suspend operator fun invoke(isVideoPage: Boolean) {
        viewModel.loadingFlow.value = false
    }
}
