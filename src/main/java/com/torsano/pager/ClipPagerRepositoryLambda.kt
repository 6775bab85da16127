package com.torsano.pager

import com.torsano.ui.pager.ClipPagerViewModel
import di.StorytellerComponent
import app.inject.ClipsSessionProvider

class ClipPagerRepositoryLambda(
    val viewModel: ClipPagerViewModel
) : () -> ClipsSessionProvider {

    override fun invoke(): ClipsSessionProvider {
        // Throws ClassCastException unless scopeContainer is a StorytellerComponent; the provider
        // is fetched on every call.
        return (viewModel.scopeContainer as StorytellerComponent).clipsSessionProvider.get()
    }

}
