package com.torsano.pager

/** A clip plays only while it is active and unpaused and the pager's player is visible. */
class PlayerVisibleCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(activeAndUnpaused: Boolean, playerVisible: Boolean): Boolean =
        activeAndUnpaused && playerVisible
}
