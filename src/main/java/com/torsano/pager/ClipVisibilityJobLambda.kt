/*
 * On each visibility change, cancels the view model's running job, clears it, and resets analytics
 * progress to zero. When visible, it launches positionPollingJob with 20 and the player in
 * viewModelScope, forwarding each value to a ClipVisibilityHandler.
 */
package com.torsano.pager

import androidx.lifecycle.viewModelScope
import app.player.StorytellerPlayerImpl
import com.torsano.views.positionPollingJob
import com.torsano.ui.pager.ClipViewModel
import kotlinx.coroutines.launch

class ClipVisibilityJobLambda(private val viewModel: ClipViewModel) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(visible: Boolean) {
        // Cancelling before launching means a job from an earlier change never keeps running
        // alongside the new one.
        viewModel.scope?.cancel()
        viewModel.scope = null
        viewModel.clipPagerAnalyticsTracker.progress = 0.0f
        if (visible) {
            val handler = ClipVisibilityHandler(viewModel)
            val launchJob = viewModel.viewModelScope.launch {
                positionPollingJob(20L, viewModel.storytellerPlayer as StorytellerPlayerImpl) { handler(it) }
            }
            viewModel.scope?.cancel()
            viewModel.scope = launchJob
        }
    }
}
