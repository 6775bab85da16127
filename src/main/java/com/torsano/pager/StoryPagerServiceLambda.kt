package com.torsano.pager

import app.di2.EndpointComponent
import app.inject.ClipsSessionProvider
import com.torsano.ui.pager.StoryPagerViewModel

/**
 * Lambda to get the session provider from the scope
 */
class StoryPagerServiceLambda(private val viewModel: StoryPagerViewModel) : () -> ClipsSessionProvider {
    override fun invoke(): ClipsSessionProvider {
        // Throws ClassCastException if the view model's scope is not the app component.
        val scope = viewModel.scope as EndpointComponent
        return scope.clipsSessionProvider.get() as ClipsSessionProvider
    }
}
