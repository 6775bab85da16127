/*
 * Finishes the given pager activity when run is called.
 */
package com.torsano.pager

class CloseActivityAction(private val activity: StoryPagerBaseActivity) {
    fun run() {
        activity.finish()
    }
}
