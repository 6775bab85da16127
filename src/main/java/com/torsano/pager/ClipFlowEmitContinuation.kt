/*
 * Suspending call that emits one null value into the wrapped FalseOnlyFlowFilter.
 */
package com.torsano.pager

import app.pager.FalseOnlyFlowFilter

class ClipFlowEmitContinuation(private val flow: FalseOnlyFlowFilter) {
    suspend fun emit() {
        flow.emit(null)
    }
}
