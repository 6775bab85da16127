package state

import sentinel.Uninitialized

/**
 * With Any?, null can be a real value distinct from the Uninitialized marker.
 */
class StatePair(
    private val previous: Any?,
    private val next: Any?
) {
    // Both sides start out as the shared "no value yet" marker.
    constructor() : this(
        Uninitialized,
        Uninitialized
    )
}
