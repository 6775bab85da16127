/*
 * Releases the current exo player and builds a new one that keeps the old repeat mode and the view
 * model's auto-advance setting, then reloads the stored media URL; isPollVisible is never read.
 */
package com.torsano.engagement

import media.PollResult
import app.player.StorytellerPlayerImpl
import com.torsano.views.PlayerConfigurer
import com.torsano.ui.pager.pages.PollViewModel

/**
 * Recreates the poll player and reloads its media when a poll result is present.
 */
class PollPlayerResetAction(private val viewModel: PollViewModel) {
    suspend operator fun invoke(isPollVisible: Boolean, pollResult: PollResult?) {
        if (pollResult == null)
            return
        val autoAdvance = viewModel.shouldAutoAdvanceFlow.value
        val player = viewModel.storytellerPlayer2 as StorytellerPlayerImpl
        player.state.value = null
        // Read before release so the new player keeps it; with no player it falls back to 0.
        val repeatMode = player.exoPlayer?.repeatMode ?: 0
        if (player.exoPlayer != null) {
            player.exoPlayer?.stop()
            player.exoPlayer?.i(player.playerListener)
            // Clears the view's player so the view does not hold the player released on the next
            // line.
            player.playerViewRef.get()?.player = null
            player.exoPlayer?.release()
            player.exoPlayer = null
        }
        // Cleared whether or not an old player existed, ahead of the new player and load.
        player.prepared = false
        player.exoPlayer = player.createPlayer(
            player.context,
            false,
            PlayerConfigurer(player, repeatMode, autoAdvance),
        )
        val url = player.mediaUrl
        // With no stored URL, the new player is created but nothing is loaded.
        if (url != null) {
            player.load(url, false)
        }
    }
}
