/*
 * Invoking it writes the captured Boolean into the watcher's isLoading property.
 */
package com.torsano.views

import app.player.PlaybackWatcher

class BooleanFieldSetter(
    private val target: PlaybackWatcher,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        target.isLoading = value
    }
}
