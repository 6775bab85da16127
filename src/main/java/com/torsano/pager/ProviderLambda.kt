package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.AppComponent2
import app.stories.StoryLoader

class ProviderLambda(
    val model: StoryPagerViewModel
) : () -> StoryLoader {
    /**
     * Fetches from the storyLoader provider on every call. It throws if scope is not an
     * AppComponent2.
     */
    override fun invoke(): StoryLoader =
        (model.scope as AppComponent2).storyLoader.get() as StoryLoader
}
