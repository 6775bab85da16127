/*
 * Success callback that prints a line to stdout, then passes onLoaded to
 * Storyteller.settingsLoaded.
 */
package com.torsano

public class SettingsLoadedLambda(private val onLoaded: () -> Unit): () -> Unit {
    override fun invoke() {
        println("Load settings completed")
        Storyteller.settingsLoaded(this.onLoaded)
    }
}
