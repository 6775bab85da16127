package com.torsano.categorydetails

import app.flow.factory.Endpoint
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class ClipsControllerProvider(private val activity: ClipCategoryDetailsActivity) : () -> Any? {
    override fun invoke(): Any? {
        // Creates a controller on each invoke; the scope value must be an Endpoint.
        return activity.storytellerClipsControllerManager.createController(activity.scope.value as Endpoint)
    }
}
