package com.torsano.pager

import app.di2.AppComponent2
import app.inject.ClipsSessionProvider
import com.torsano.ui.pager.StoryPagerViewModel

/**
 * Lambda to get the session provider from the scope
 */
class StoryPagerServiceLambda(private val viewModel: StoryPagerViewModel) : () -> ClipsSessionProvider {
    override fun invoke(): ClipsSessionProvider {
        // Throws ClassCastException if the view model's scope is not the app component.
        val scope = viewModel.scope as AppComponent2
        return scope.clipsSessionProvider.get() as ClipsSessionProvider
    }
}
