package com.torsano.engagement

import androidx.lifecycle.Lifecycle
import app.player.PlayerControllerBase
import app.player.StorytellerPlayerImpl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.CoroutineScope

/**
 * Fits the video page's player view to the selected video: a video wider than it is tall is shown
 * whole, any other fills the view.
 */
internal class AspectRatioUpdateHelper(
    private val player: PlayerControllerBase,
    private val playerView: StyledPlayerView,
    private val scopeProvider: () -> CoroutineScope,
    private val videoProvider: (String) -> String,
    private val lifecycle: Lifecycle,
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Sizes arrive only while the page is at least started; a zero size is not known yet.
        if (videoSize.height == 0 || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        playerView.resizeMode = if (videoSize.width > videoSize.height) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    fun onVideoSelected(id: String) {
        val exoPlayer = (player as StorytellerPlayerImpl).exoPlayer ?: return
        // Registered once per player; the current size applies at once.
        exoPlayer.removeListener(this)
        exoPlayer.addListener(this)
        onVideoSizeChanged(exoPlayer.videoSize)
    }
}
