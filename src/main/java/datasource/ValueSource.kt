package datasource

import reactive.ValueStream

/**
 * Interface to provide values without requiring a specific implementation
 */
interface ValueSource {
    /**
     * Implementations decide which stream each call returns.
     */
    fun provide(): ValueStream
}
