/*
 * Returns what the activity's storytellerClipsControllerManager creates from the activity's scope
 * value, typed only as Any? for callers.
 */
package com.torsano.categorydetails

import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class ClipsControllerProvider(private val activity: ClipCategoryDetailsActivity) : () -> Any? {
    override fun invoke(): Any? {
        // Creates a controller on each invoke.
        return activity.storytellerClipsControllerManager.createController(activity.scope.value)
    }
}
