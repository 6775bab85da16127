/*
 * Wraps the stored throwable in an ErrorState and emits it to the given flow collector each time
 * it is invoked.
 */
package com.torsano.pager

import app.pager.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementation for emitting a DownloadError
 */
internal class ErrorEmitter(
    private val collector: FlowCollector<ErrorState>,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        collector.emit(ErrorState(error))
    }
}
