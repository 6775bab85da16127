package com.torsano.pager

import app.analytics2.StoryViewTracker
import com.torsano.ui.pager.StoryViewModel

class ViewModelProviderLambda(
    private val viewModel: StoryViewModel,
) : () -> StoryViewTracker {
    /**
     * Fetches from the provider on each call.
     */
    override fun invoke(): StoryViewTracker =
        viewModel.appComponent.storyViewTrackerProvider.get()
}
