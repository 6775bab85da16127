/*
 * Invoking it writes the captured Boolean into the watcher's playWhenReady property.
 */
package com.torsano.views

import app.player.PlaybackWatcher

class ChangeFieldSetter(
    private val target: PlaybackWatcher,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        target.playWhenReady = value
    }
}
