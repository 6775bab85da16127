/*
 * Logs a current-player-changed activity for the view model's clip when a playback update reports
 * playing without buffering. The host must be a StorytellerPlayerImpl and the view model's
 * repository a VideoAnalytics, or the casts throw.
 */
package com.torsano.pager

import app.analytics2.VideoAnalytics
import app.player.PlayerControllerBase
import app.player.StorytellerPlayerImpl
import com.torsano.domain.entities.UserActivity
import com.torsano.ui.pager.ClipViewModel

internal class PlayerChangeTracker(
    private val host: PlayerControllerBase,
    private val viewModel: ClipViewModel,
) : suspend (Boolean, Boolean) -> Unit {
    override suspend fun invoke(
        playing: Boolean,
        buffering: Boolean,
    ) {
        // Every other flag combination logs nothing, for example playing while buffering, or
        // paused.
        if (playing && !buffering) {
            // When the host has no player yet, the call returns without logging, so this update is
            // not recorded.
            val exoPlayer = (host as StorytellerPlayerImpl).exoPlayer ?: return
            // The clip's counterpart of VideoAnalytics.trackVideoPlayerChanged for story pages.
            val clip = viewModel.clip
            (viewModel.repository as VideoAnalytics).logActivity(
                UserActivity(
                    type = UserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    contentLength = clip.duration.toLong(),
                    categoryDetails = clip.categories,
                    player = exoPlayer,
                )
            )
        }
    }
}
