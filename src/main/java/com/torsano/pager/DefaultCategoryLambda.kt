package com.torsano.pager

import app.clips2.ClipsManager
import app.pager.ClipCategoryFollowViewModel

/**
 * Lambda resolving the content controller for the view model's clip
 */
class DefaultCategoryLambda(private val viewModel: ClipCategoryFollowViewModel) : () -> ClipContentController {
    /**
     * Looks up the controller by clip id on every call; a non-ClipsManager value makes the cast
     * throw.
     */
    override fun invoke(): ClipContentController {
        val clipsManager = viewModel.defaultCategoryLazy.value as ClipsManager
        return clipsManager.controllerFor(viewModel.clipId)
    }
}
