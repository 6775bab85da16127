package com.torsano.pager

import app.analytics2.StoryViewTracker
import com.torsano.ui.pager.StoryPagerViewModel

class StoryPagerViewModelLambda(
    val model: StoryPagerViewModel,
) : () -> StoryViewTracker {
    /**
     * The provider is called on every invoke.
     */
    override fun invoke(): StoryViewTracker =
        model.scope.storyViewTrackerProvider.get()
}
