package com.torsano.pager

/**
 * Callback that performs no action
 */
class ClipsCallbackB(private val fragment: ClipFragment) : () -> Unit {
    /**
     * Does nothing, so calling it early or repeatedly leaves the fragment untouched.
     */
    override fun invoke() {
    }
}
