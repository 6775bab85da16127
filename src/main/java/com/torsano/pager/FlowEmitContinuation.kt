/*
 * Suspending call that emits one null value into the wrapped PageTimestampCollector.
 */
package com.torsano.pager

import app.pager.PageTimestampCollector

class FlowEmitContinuation(private val collector: PageTimestampCollector) {
    suspend fun emit() {
        collector.emit(null)
    }
}
