package com.torsano.scope

import app.flow.factory.StoryAdsCollector

/**
 * Calls `emit` with a `null` value on the given collector.
 *
 * @property collector the [StoryAdsCollector] whose `emit` is called.
 */
internal class EmitContinuation(
    private val collector: StoryAdsCollector,
) {
    suspend operator fun invoke() {
        // Suspends until the collector's `emit` returns.
        collector.emit(null)
    }
}
