/*
 * Cancels any running timeout job and, when enabled, launches a new one in the view model scope
 * that runs VideoTimeoutLoader's load.
 */
package com.torsano.engagement

import androidx.lifecycle.viewModelScope
import com.torsano.ui.pager.pages.VideoViewModel
import kotlinx.coroutines.launch

class VideoRestartJobLambda(private val viewModel: VideoViewModel) {
    suspend operator fun invoke(enabled: Boolean) {
        viewModel.job?.cancel()
        if (enabled) {
            viewModel.job = viewModel.viewModelScope.launch { with(VideoTimeoutLoader(viewModel)) { load() } }
        }
    }
}
