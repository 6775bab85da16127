package com.torsano.scope

import app.inject.PagerActivityEvent

/**
 * Passes each collected [PagerActivityEvent] to [consumer].
 *
 * @property consumer the consumer invoked with each [PagerActivityEvent] value.
 */
internal class ConsumeEventLambda(
    private val consumer: (PagerActivityEvent) -> Any?,
) {
    /**
     * The consumer's result is discarded, and anything it throws reaches the caller.
     */
    suspend operator fun invoke(item: PagerActivityEvent) {
        consumer(item)
    }
}
