package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel
import app.player.StorytellerPlayerImpl

/**
 * Observes ClipViewModel clip and player states and triggers player actions.
 */
class PlaybackStateObserver(
    private val viewModel: ClipViewModel,
) {
    suspend operator fun invoke(isSelected: Boolean) {
        if (isSelected) {
            val player = viewModel.storytellerPlayer as StorytellerPlayerImpl
            val clipId = viewModel.clip.id
            // With no ExoPlayer the call does nothing and currentId keeps its old value.
            if (player.exoPlayer != null) {
                // Recorded so a later deselection pauses only if this clip is still current.
                player.currentId = clipId
                // 1 is Player.REPEAT_MODE_ONE, so the current clip loops.
                player.exoPlayer?.setRepeatMode(1)
                player.exoPlayer?.setPlayWhenReady(true)
            }
        } else {
            val player = viewModel.storytellerPlayer as StorytellerPlayerImpl
            val clipId = viewModel.clip.id
            // Pauses only when no clip id is given or it is the clip currently playing
            if (player.exoPlayer != null && (clipId == null || clipId == player.currentId)) {
                player.exoPlayer?.setPlayWhenReady(false)
            }
        }
    }
}
