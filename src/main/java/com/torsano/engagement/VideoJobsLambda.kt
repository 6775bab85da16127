/*
 * Starts or stops the video page's background collectors. When enabled, it publishes the video URI
 * and launches four collectors in the view model scope: on player buffering and playing, on
 * events, on combined state, and on playback state. It stores each one in jobs under a fixed key.
 * When disabled, it clears the URI and cancels and removes every stored job.
 */
package com.torsano.engagement

import androidx.lifecycle.viewModelScope
import app.pager2.FlowWrapper
import app.player.StorytellerPlayerImpl
import com.torsano.ui.pager.pages.VideoViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoJobsLambda(private val viewModel: VideoViewModel) {
    suspend operator fun invoke(enabled: Boolean) {
        if (enabled) {
            viewModel.videoUri.value = viewModel.video.uri.toString()
            // The cast fails with ClassCastException if the player is another implementation.
            val player = viewModel.storytellerPlayer as StorytellerPlayerImpl
            val loadingJob = combine(player.bufferingFlow, player.playingFlow) { buffering, playing ->
                VideoStateUpdater(viewModel).invoke(buffering, playing)
            }.launchIn(viewModel.viewModelScope)
            // Cancelling the old job under the same key before replacing it keeps one collector
            // per key when enabled repeats.
            viewModel.jobs["JOB_LOADING_AND_SPINNER"]?.cancel()
            viewModel.jobs["JOB_LOADING_AND_SPINNER"] = loadingJob
            viewModel.jobs["JOB_PLAYER_EVENT"]?.cancel()
            viewModel.jobs["JOB_PLAYER_EVENT"] = player.eventFlow.onEach { AutoPlaybackTrigger(viewModel).invoke(it) }.launchIn(viewModel.viewModelScope)
            viewModel.jobs["JOB_COMBINED_STATE"]?.cancel()
            viewModel.jobs["JOB_COMBINED_STATE"] = FlowWrapper(viewModel.combinedState).onEach { VideoStateHandler(viewModel).invoke(it) }.launchIn(viewModel.viewModelScope)
            val playerStateJob = player.playbackStateFlow.onEach { PlayerStateHandler(viewModel).invoke(it) }.launchIn(viewModel.viewModelScope)
            viewModel.jobs["JOB_PLAYER_STATE"]?.cancel()
            viewModel.jobs["JOB_PLAYER_STATE"] = playerStateJob
        } else {
            viewModel.videoUri.value = null
            viewModel.jobs.forEach { entry -> entry.value.cancel() }
            viewModel.jobs.clear()
        }
    }
}
