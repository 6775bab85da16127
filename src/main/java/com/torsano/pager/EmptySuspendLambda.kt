package com.torsano.pager

/**
 * A suspend action that does nothing.
 */
class EmptySuspendLambda {
    /**
     * Returns immediately and never suspends.
     */
    suspend operator fun invoke() {
    }
}
