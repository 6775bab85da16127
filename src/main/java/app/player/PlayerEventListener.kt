/*
 * Turns ExoPlayer callbacks into writes on the StorytellerPlayerImpl's flows and ready callback. A
 * renderer error rebuilds the player, and any other error is mapped to an ErrorState. Playback,
 * buffering and playing flows are set straight from the matching callbacks. The player's
 * recovering flag allows a single rebuild until load resets it.
 */
package app.player

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.torsano.playback.PlaybackState

class PlayerEventListener(val player: StorytellerPlayerImpl) : Player.Listener {

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // A repeat transition, such as a looping video restarting, emits on eventFlow. Every
        // transition cancels the player's pendingJob.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            player.eventFlowMutable.tryEmit(Unit)
        }
        player.pendingJob?.cancel()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        player.playingMutable.value = isPlaying
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            player.playbackStateMutable.value = PlaybackState.Started
        } else {
            player.playbackStateMutable.value = PlaybackState.Paused
        }
    }

    /**
     * Only these three states are handled. STATE_READY clears buffering but leaves playbackState
     * unchanged.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                player.bufferingMutable.value = true
            }

            Player.STATE_READY -> {
                player.bufferingMutable.value = false
            }

            Player.STATE_ENDED -> {
                player.playbackStateMutable.value = PlaybackState.Ended
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        // readyCallbackRef is a weak reference, so this reads whatever lambda setListener stored
        // last, and it calls nothing if the reference is empty.
        val onReady = player.readyCallbackRef.get()
        onReady?.invoke()
    }

    override fun onPlayerError(error: PlaybackException) {
        player.loggingService.error(
            "unknown-playbackError, code: ${error.errorCode}, errorName: ${error.errorCodeName}",
            error,
            "StorytellerPlayerImpl",
        )

        // Recovery runs only for codes 4000 to 4999 and only when no recovery is active. After a
        // rebuild, recovering stays true, so a second renderer error falls through to the mapping
        // below.
        val shouldRecover = StorytellerPlayerImpl.isRendererCodeError(error.errorCode) && !player.recovering
        if (shouldRecover) {
            // These are read before release so the new player inherits them. Without a player they
            // fall back to DEFAULT_REPEAT_MODE and false.
            val previousRepeatMode = player.exoPlayer?.repeatMode ?: DEFAULT_REPEAT_MODE
            val previousShouldAutoPlay = player.exoPlayer?.playWhenReady ?: false

            player.exoPlayer?.let { playerInstance ->
                // Cleanup and reset the player
                playerInstance.stop()
                playerInstance.removeListener(player.playerListener)
                // The view drops its player before release, so it no longer points at the released
                // instance.
                player.viewRef.get()?.player = null
                playerInstance.release()
                player.exoPlayer = null
            }

            // The new player is built with hardware-accelerated decoders only.
            player.recovering = true

            // Create a new player instance
            player.exoPlayer = player.createPlayer(
                context = player.applicationContext,
                onlyAccelerated = true,
                config = { newPlayer ->
                    // Restores the previous repeat mode and auto-play state
                    newPlayer.repeatMode = previousRepeatMode
                    newPlayer.playWhenReady = previousShouldAutoPlay
                },
            )

            // The rebuilt player has no media, so the last URL is loaded again with the same HLS
            // choice.
            player.currentUrl?.let { url -> player.loadMedia(url, player.useHls) }
            // Returning here skips the resets at the end, so the playing and buffering flows keep
            // their values during recovery.
            return
        } else {
            // For example, 2001 maps to Error, 2004 to NotPlayableHls and 3000 to Success.
            val errorState = when {
                error.errorCode in IO_ERROR_CODE_START..IO_ERROR_CODE_END -> ErrorState.Error
                error.errorCode == BAD_HTTP_STATUS_ERROR_CODE -> ErrorState.NotPlayableHls
                else -> ErrorState.Success
            }

            player.errorMutable.value = errorState
        }

        // This is reached only on the non-recovering path.
        player.playingMutable.value = false
        player.bufferingMutable.value = false
    }

    companion object {
        private const val DEFAULT_REPEAT_MODE = 0

        private const val IO_ERROR_CODE_START = 2000
        private const val IO_ERROR_CODE_END = 2001

        private const val BAD_HTTP_STATUS_ERROR_CODE = 2004
    }
}
