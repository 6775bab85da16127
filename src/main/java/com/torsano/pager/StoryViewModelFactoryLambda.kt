package com.torsano.pager

import app.pager.StoryViewModelFactory

class StoryViewModelFactoryLambda(
    private val owner: StoryFragment,
) : () -> StoryViewModelFactory {
    /**
     * playbackMode is read once per call; later changes do not reach this factory.
     */
    override fun invoke(): StoryViewModelFactory =
        StoryViewModelFactory(
            owner.storyViewModelFactory,
            owner.storyId,
            owner.storyPagerViewModel,
            owner.playbackMode,
            owner.getScope(),
        )
}
