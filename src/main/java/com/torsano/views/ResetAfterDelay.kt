/*
 * After watcher.timeoutMs, marks the owner errored and not playing or buffering, but only if the
 * watcher's player is still the owner's current ExoPlayer.
 */
package com.torsano.views

import kotlinx.coroutines.delay
import app.player.PlaybackWatcher
import app.player.StorytellerPlayerImpl
import app.player.ErrorState

internal suspend fun resetAfterDelay(watcher: PlaybackWatcher) {
    delay(watcher.timeoutMs)
    val player = watcher.player
    val owner = watcher.listener as StorytellerPlayerImpl
    if (player != null && owner.exoPlayer == player) {
        owner.errorMutable.value = ErrorState.Error
        owner.playingMutable.value = false
        owner.bufferingMutable.value = false
    }
}
