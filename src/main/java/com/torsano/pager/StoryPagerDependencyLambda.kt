/*
 * Returns the ClipsListFlow taken from the file-cache provider of the component behind the view
 * model's share lazy.
 */
package com.torsano.pager

import app.clips4.ClipsListFlow
import app.constants.Constants
import app.di2.EndpointComponent
import app.pager.ClipShareViewModel

/**
 * Lambda providing the clips list flow
 */
class StoryPagerDependencyLambda(private val viewModel: ClipShareViewModel) : () -> ClipsListFlow {
    override fun invoke(): ClipsListFlow {
        // Reading the value forces the lazy, and the held object must implement both Constants and
        // EndpointComponent.
        val constants = viewModel.shareLazy.value as Constants
        val appComponent = constants as EndpointComponent
        val sessionsProvider = appComponent.fileCache.get() as ClipsListFlow
        return sessionsProvider
    }
}
