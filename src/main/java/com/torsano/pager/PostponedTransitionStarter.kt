/*
 * Starts the host activity's postponed enter transition once the work ends, whether or not it
 * ended with a throwable.
 */
package com.torsano.pager

/**
 * Lambda to handle postponed transitions
 */
class PostponedTransitionStarter(private val fragment: ClipFragment) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A detached fragment has no activity, so the call is skipped.
        fragment.activity?.startPostponedEnterTransition()
    }
}
