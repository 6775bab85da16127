package com.torsano.pager

import app.di2.AppComponent2
import app.pager.StoryViewModelFactory

class StoryViewModelFactoryLambda(
    private val owner: StoryFragment,
) : () -> StoryViewModelFactory {
    /**
     * playbackMode is read once per call; later changes do not reach this factory.
     */
    override fun invoke(): StoryViewModelFactory =
        StoryViewModelFactory(
            (owner.appComponent as AppComponent2).module,
            owner.storyId,
            owner.storyPagerViewModel,
            owner.playbackMode,
            owner.appComponent as AppComponent2,
        )
}
