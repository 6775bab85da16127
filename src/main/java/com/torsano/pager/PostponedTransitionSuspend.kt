package com.torsano.pager

import kotlinx.coroutines.d

suspend fun PostponedTransitionSuspend(
    fragment: ClipFragment
) {

    // Waits at most one second before the postponed enter transition starts
    d(1000L) { PostponedTransitionWaitSuspend(fragment) }
    fragment.startPostponedEnterTransition()
    fragment.postponedTransition?.invoke()
    // Cleared after running, so a later call cannot invoke the same callback twice.
    fragment.postponedTransition = null
}
