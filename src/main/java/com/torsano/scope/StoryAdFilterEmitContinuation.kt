package com.torsano.scope

import app.flow.factory.StoryAdFilter

/**
 * Calls `emit` with a `null` value on the given collector.
 *
 * @property collector the [StoryAdFilter] whose `emit` is called.
 */
internal class StoryAdFilterEmitContinuation(
    private val collector: StoryAdFilter,
) {
    suspend operator fun invoke() {
        // Suspends until the collector's `emit` returns.
        collector.emit(null)
    }
}
