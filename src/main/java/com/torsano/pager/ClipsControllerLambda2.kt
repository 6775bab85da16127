package com.torsano.pager

class ClipsControllerLambda2(
    private val fragment: ClipItemFragment,
) : () -> Any? {
    /**
     * Calls createControllerFor on every invocation; this lambda keeps no result.
     */
    override fun invoke() = fragment.storytellerClipsControllerManager.createControllerFor(fragment.storytellerController)
}
