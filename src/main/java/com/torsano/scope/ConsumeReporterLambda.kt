package com.torsano.scope

import app.inject.Reporter

/**
 * Passes each collected [Reporter] to [consumer].
 *
 * @property consumer the consumer invoked with each [Reporter] value.
 */
internal class ConsumeReporterLambda(
    private val consumer: (Reporter) -> Any?,
) {
    /**
     * The consumer's result is discarded, and anything it throws reaches the caller.
     */
    suspend operator fun invoke(item: Reporter) {
        consumer(item)
    }
}
