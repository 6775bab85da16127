/*
 * Builds a new ClipPageChangeCallback bound to the given pager fragment each time it is invoked.
 */
package com.torsano.pager

import app.pager.ClipPageChangeCallback

class ClipFlowCreator(private val owner: ClipPagerFragment) : Function0<ClipPageChangeCallback> {
    override fun invoke(): ClipPageChangeCallback {
        return ClipPageChangeCallback(owner)
    }
}
