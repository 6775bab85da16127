package com.torsano.scope

import app.inject.LaunchAnnotation

/**
 * Passes each collected [LaunchAnnotation] to [consumer].
 *
 * @property consumer the consumer invoked with each value.
 */
internal class ForwardToConsumerLambda(
    private val consumer: (LaunchAnnotation) -> Any?,
) {
    /**
     * The consumer's result is discarded, and anything it throws reaches the caller.
     */
    suspend operator fun invoke(item: LaunchAnnotation) {
        consumer(item)
    }
}
