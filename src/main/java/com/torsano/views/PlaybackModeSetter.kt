/*
 * Invoking it sets isBuffering to true only when mode is 2.
 */
package com.torsano.views

import app.player.PlaybackWatcher

class PlaybackModeSetter(
    private val target: PlaybackWatcher,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        target.isBuffering = mode == 2
    }
}
