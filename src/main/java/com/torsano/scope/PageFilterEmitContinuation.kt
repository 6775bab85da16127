package com.torsano.scope

import app.flow.factory.PageFilterCollector

/**
 * Calls `emit` with a `null` value on the given collector.
 *
 * @param collector the [PageFilterCollector] whose `emit` is called.
 */
internal class PageFilterEmitContinuation(
    private val collector: PageFilterCollector,
) {
    suspend operator fun invoke() {
        // Suspends until the collector's `emit` returns.
        collector.emit(null)
    }
}
