/*
 * Retries playback on click by rebuilding the clip's player. It hides the overlays, shows loading
 * and tears down the current ExoPlayer. It then creates a new player with the previous repeat mode
 * and category setting and reloads the last URL. Clicks within one second of the last handled
 * click are ignored.
 */
package app.pager

import android.os.SystemClock
import android.view.View
import app.player.StorytellerPlayerImpl
import com.torsano.views.PlayerConfigurer
import com.torsano.pager.ClipFragment

class DebouncedClickListener(private val pager: ClipFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Only handled clicks set lastClickTime at the end, so a handled click at 10,000 ms blocks
        // all clicks until 11,000 ms, and ignored clicks do not extend the window.
        if (currentTime - lastClickTime < 1000) {
            return
        }

        val model = pager.clipViewModel
        model.visibilityState.value = false
        model.tooltipState.value = false

        model.loadingState.value = true
        val h2 = model.storytellerPlayer
        val categoryEnabled = model.categoryFlow.value
        // The reload uses the format (HLS or DASH) of the last load.
        val useHls = (model.storytellerPlayer as StorytellerPlayerImpl).useHls
        val o = h2 as StorytellerPlayerImpl
        o.errorMutable.value = null
        // Read before the release so the rebuilt player keeps the same repeat mode; 0 when no
        // player exists.
        val repeatMode = o.exoPlayer?.repeatMode ?: 0

        val player = o.exoPlayer
        if (player != null) {
            player.stop()
            // The listener and the view are detached before release so the old player neither
            // calls back nor stays bound to the view.
            o.exoPlayer?.removeListener(o.playerListener)
            val view = o.viewRef.get()
            view?.player = null
            o.exoPlayer?.release()
            o.exoPlayer = null
        }

        o.recovering = false

        // Recreate the player from scratch
        o.exoPlayer = o.createPlayer(o.applicationContext, onlyAccelerated = false, config = PlayerConfigurer(o, repeatMode, categoryEnabled))

        // Reload the last known URL
        val url = o.currentUrl
        // Without a previous URL the new player is created but nothing is loaded.
        if (url != null) {
            o.loadMedia(url, useHls)
        }

        lastClickTime = currentTime
    }
}
