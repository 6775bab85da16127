package com.torsano.pager

import app.inject.ClipsSessionProvider
import com.torsano.ui.pager.StoryPagerViewModel

/**
 * Lambda to get the session provider from the scope
 */
class StoryPagerServiceLambda(private val viewModel: StoryPagerViewModel) : () -> ClipsSessionProvider {
    override fun invoke(): ClipsSessionProvider {
        val scope = viewModel.scope
        return scope.clipsSessionProvider.get() as ClipsSessionProvider
    }
}
