/*
 * When visible and the poll is active, points the player at this page and starts it looping;
 * otherwise pauses it if the view model reports it is playing.
 */
package com.torsano.engagement

import app.player.StorytellerPlayerImpl
import com.torsano.ui.pager.pages.PollViewModel

/**
 * Manages poll playback based on visibility and state.
 */
class PollPlaybackStartAction(
    private val viewModel: PollViewModel,
    private val pageId: String,
) {
    suspend operator fun invoke(isVisible: Boolean) {
        if (isVisible && viewModel.poll.isActive()) {
            val player = viewModel.storytellerPlayer2 as StorytellerPlayerImpl
            // With no exo player created, the visible branch does nothing and nothing is paused
            // either.
            if (player.exoPlayer != null) {
                player.currentId = pageId
                // repeat the current item
                player.exoPlayer?.repeatMode = 1
                player.exoPlayer?.playWhenReady = true
            }
        } else {
            if (viewModel.isPlaying.value) {
                viewModel.storytellerPlayer2.pausePlayback()
            }
        }
    }
}
