package com.torsano.pager

import app.analytics2.StoryViewTracker
import com.torsano.ui.pager.StoryViewModel
import app.di2.EndpointComponent as ScopeComponent

class ViewModelProviderLambda(
    private val viewModel: StoryViewModel,
) : () -> StoryViewTracker {
    /**
     * Fetches from the provider on each call; throws if appComponent is not a ScopeComponent.
     */
    override fun invoke(): StoryViewTracker =
        (viewModel.appComponent as ScopeComponent).storyViewTrackerProvider.get()
}
