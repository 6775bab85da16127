package com.torsano.scope

import app.flow.factory.AdsFlowCollector

/**
 * Calls `emit` with a `null` value on the given collector.
 *
 * @property collector the [AdsFlowCollector] whose `emit` is called.
 */
internal class AdsFlowEmitContinuation(
    private val collector: AdsFlowCollector,
) {
    suspend operator fun invoke() {
        // Suspends until the collector's `emit` returns.
        collector.emit(null)
    }
}
