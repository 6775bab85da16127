/*
 * Starts two analytics subscriptions for one playback session, feeding the player's playing and
 * buffering flows into trackers that log events, both launched in the given scope.
 */
package com.torsano.analytics

import app.analytics2.PlaybackSession
import app.player.StorytellerPlayerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ActivityCollector(
    private val scope: CoroutineScope,
    private val tracker: PlaybackSession
) {

    fun collect() {
        // Every call launches two more collectors, so repeated calls give duplicate events.
        with(tracker.storytellerPlayer as StorytellerPlayerImpl) {
            playingFlow.onEach(VideoStartedTracker(tracker)).launchIn(this@ActivityCollector.scope)
            bufferingFlow.onEach(VideoBufferingTracker(tracker)).launchIn(this@ActivityCollector.scope)
        }
    }

}
