package app.pager2

import android.os.SystemClock
import android.view.View
import com.torsano.engagement.ImagePageFragment
import com.torsano.views.PlayerConfigurer
import app.player.StorytellerPlayerImpl

/**
 * Restarts a page's video on click. It tears down the current ExoPlayer, builds a new one with the
 * same repeat mode and mute state, and reloads the current URL. Clicks within one second of the
 * last completed restart are ignored.
 */
internal class VideoRestartClickListener(
    private val host: ImagePageFragment,
) : View.OnClickListener {
    // To implement a click debounce
    private var lastClickTime: Long = 0L
    private val clickDebounceMillis = 1000L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // lastClickTime is only set after a restart finishes. For example, with the last restart
        // at 5000 and a click at 5600, the gap is 600, which is under 1000, so the click is
        // dropped.
        if (now - lastClickTime < clickDebounceMillis) return
        val viewModel = host.videoViewModel

        // Throws ClassCastException if the page uses a different player implementation.
        val player = viewModel.storytellerPlayer as StorytellerPlayerImpl

        // The end card is hidden and loading is shown before the rebuild starts.
        viewModel.endCardVisible.value = false
        viewModel.loadingFlow.value = true

        val isMuted = viewModel.mutedFlow.value
        player.errorMutable.value = null
        // The repeat mode is read before release so the new player can keep it; it falls back to 0
        // when no player exists.
        val currentMode = player.exoPlayer?.repeatMode ?: 0

        player.exoPlayer?.apply {
            stop()
            removeListener(player.playerListener)
            // The view is detached before release so it is not left holding the released player.
            player.viewRef.get()?.player = null
            release()
        }.also {
            // The player reference is cleared even when exoPlayer was already null.
            player.exoPlayer = null
        }

        player.recovering = false
        val configurer = PlayerConfigurer(player, currentMode, isMuted)
        player.exoPlayer = player.createPlayer(player.applicationContext, false, configurer)

        // Reload current media url
        player.currentUrl?.let { player.loadMedia(it, false) }

        lastClickTime = now
    }
}
