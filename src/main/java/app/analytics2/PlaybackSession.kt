/*
 * Holds the playback-tracking state for one story page and runs an ActivityCollector coroutine
 * over it. restart clears the started, ended and elapsed fields. It then cancels any earlier
 * collector and launches a new one only when the player's exoPlayer is present.
 */
package app.analytics2

import com.torsano.analytics.ActivityCollector
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player.PlayerControllerBase
import app.player.StorytellerPlayerImpl

class PlaybackSession(
    val usecases: ScreenState,
    val storytellerPlayer: PlayerControllerBase,
    val story: Story,
    index: Int,
    val page: Page,
    val coroutineScope: CoroutineScope,
) {
    var hasStarted = false
    var hasEnded = false
    var elapsedMillis = 0L

    var trackingJob: Job? = null
    var isFirstPage = true

    /**
     * One-based, so an index of 0 becomes pageIndex 1.
     */
    val pageIndex = index + 1

    fun restart() {
        this.hasStarted = false
        this.hasEnded = false
        this.elapsedMillis = 0L

        if ((storytellerPlayer as StorytellerPlayerImpl).exoPlayer != null) {
            // Cancelling before launching means a session has at most one collector running.
            trackingJob?.cancel()
            trackingJob = coroutineScope.launch { ActivityCollector(this, this@PlaybackSession).collect() }
        } else {
            trackingJob?.cancel()
        }
    }
}
