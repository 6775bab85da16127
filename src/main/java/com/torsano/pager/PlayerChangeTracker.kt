package com.torsano.pager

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
        // An event is logged only while playing and not buffering; paused or buffering states log
        // nothing.
        if (playing && !buffering) {
            // A host without an ExoPlayer logs nothing.
            val exoPlayer = (host as StorytellerPlayerImpl).exoPlayer ?: return
            viewModel.repository.logPlayerEvent(
                viewModel.clip,
                UserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
                exoPlayer,
            )
        }
    }
}
