package com.torsano.pager

import app.analytics2.StoryViewTracker
import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.EndpointComponent as AppComponentImpl

class StoryPagerViewModelLambda(
    val model: StoryPagerViewModel,
) : () -> StoryViewTracker {
    /**
     * The provider is called on every invoke; this throws ClassCastException unless scope
     * is an AppComponentImpl.
     */
    override fun invoke(): StoryViewTracker =
        (model.scope as AppComponentImpl).storyViewTrackerProvider.get()
}
