package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.EndpointComponent
import app.stories.StoryLoader

class ProviderLambda(
    val model: StoryPagerViewModel
) : () -> StoryLoader {
    /**
     * Fetches from the storyLoader provider on every call. It throws if scope is not an
     * EndpointComponent.
     */
    override fun invoke(): StoryLoader =
        (model.scope as EndpointComponent).storyLoader.get() as StoryLoader
}
