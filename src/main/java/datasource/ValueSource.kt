package datasource

import io.reactivex.Scheduler

/**
 * Interface to provide values without requiring a specific implementation
 */
interface ValueSource {
    /**
     * Implementations decide which stream each call returns.
     */
    fun provide(): Scheduler
}
