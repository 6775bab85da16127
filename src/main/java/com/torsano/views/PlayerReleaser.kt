/*
 * Clears the error, tears down the owner's ExoPlayer, and builds a replacement set to play, then
 * reloads currentUrl when set.
 */
package com.torsano.views

import app.player.StorytellerPlayerImpl

internal fun releasePlayer(owner: StorytellerPlayerImpl) {
    with(owner) {
        errorMutable.value = null
        // Captured before teardown for the replacement; 0 without a player.
        val repeatMode = exoPlayer?.repeatMode ?: 0
        exoPlayer?.run {
            stop()
            exoPlayer?.removeListener(playerListener)
            viewRef.get()?.player = null
            exoPlayer?.release()
            exoPlayer = null
        }
        recovering = false
        exoPlayer = createPlayer(applicationContext, false, PlayerConfigurer(this, repeatMode, true))
        currentUrl?.let { loadMedia(it, true) }
    }
}
