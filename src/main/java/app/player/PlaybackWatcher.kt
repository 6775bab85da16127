/*
 * Detects a stall, meaning play is wanted but the player keeps buffering, and writes
 * ErrorState.Error to the contract's error flow if the stall lasts timeoutMs. Each callback
 * changes one flag through updateStateAndSchedule, which compares the stall condition before and
 * after the change. It then starts or cancels one delayed coroutine. update must bind a player and
 * scope first, because with a null scope no timer starts.
 */
package app.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaybackWatcher(
    internal val listener: PlayerContract,
    internal val timeoutMs: Long = 10_000,
) : Player.Listener {
    private var pendingJob: Job? = null
    private var scope: CoroutineScope? = null
    internal var player: ExoPlayer? = null

    internal var playWhenReady = false
    internal var isBuffering = false
    internal var isLoading = false
    internal var isPlayingNow = false

    fun updateStateAndSchedule(updateBlock: () -> Unit) {
        // The stall condition needs all four flags: play requested, state buffering, no load in
        // progress and nothing playing.
        val wasReady = playWhenReady && isBuffering && !isLoading && !isPlayingNow

        updateBlock()

        val nowReady = playWhenReady && isBuffering && !isLoading && !isPlayingNow

        // Only a false-to-true change starts a timer, so repeated callbacks that keep the
        // condition true never stack timers.
        val becameReadyEdge = !wasReady && nowReady

        // Any change that breaks the condition cancels the timer, so the error is written only
        // after timeoutMs of an unbroken stall.
        if (!nowReady) {
            pendingJob?.cancel()
        } else if (becameReadyEdge) {
            // Flags a stall when playback keeps buffering past the timeout
            pendingJob = scope?.launch {
                delay(timeoutMs)
                listener.getScope().value = ErrorState.Error
            }
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        updateStateAndSchedule { this.isLoading = isLoading }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        updateStateAndSchedule { this.isPlayingNow = isPlaying }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updateStateAndSchedule { this.playWhenReady = playWhenReady }
    }

    override fun onPlaybackStateChanged(state: Int) {
        updateStateAndSchedule { this.isBuffering = state == Player.STATE_BUFFERING }
    }

    /**
     * Seeding the flags from the new player gives the next comparison real starting values, but it
     * never starts a timer itself, even if the player is already stalled.
     */
    fun update(newPlayer: ExoPlayer, parentScope: CoroutineScope) {
        pendingJob?.cancel()
        player?.removeListener(this)
        playWhenReady = false
        isBuffering = false
        isLoading = false
        isPlayingNow = false
        scope = parentScope
        player = newPlayer
        player?.let { current ->
            playWhenReady = current.playWhenReady
            isBuffering = current.playbackState == Player.STATE_BUFFERING
            isLoading = current.isLoading
            isPlayingNow = current.isPlaying
        }
    }
}
