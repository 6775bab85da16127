/*
 * Invoking it writes the captured Boolean into the watcher's isPlayingNow property.
 */
package com.torsano.views

import app.player.PlaybackWatcher

class FlagFieldSetter(
    private val target: PlaybackWatcher,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        target.isPlayingNow = value
    }
}
