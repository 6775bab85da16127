/*
 * Asks clipsManager for a controller bound to the fragment's storytellerController on each call.
 */
package com.torsano.pager

class ClipsControllerLambda2(
    private val fragment: ClipFragment,
) : () -> Any? {
    override fun invoke() = fragment.clipsManager.createController(fragment.storytellerController)
}
