package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.stories.StoryLoader

class ProviderLambda(
    val model: StoryPagerViewModel
) : () -> StoryLoader {
    /**
     * Fetches from the storyLoader provider on every call.
     */
    override fun invoke(): StoryLoader =
        model.scope.storyLoader.get() as StoryLoader
}
