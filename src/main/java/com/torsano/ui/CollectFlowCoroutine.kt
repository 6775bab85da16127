/*
 * Collects the Boolean flow through a BooleanCollector that wraps the nullable-Boolean collector,
 * suspending until collection ends.
 */
package com.torsano.ui

import app.inject.BooleanCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<Boolean>.collectFlowCoroutine(collector: FlowCollector<Boolean?>) {
    collect(BooleanCollector(collector))
}
