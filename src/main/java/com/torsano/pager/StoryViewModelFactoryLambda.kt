/*
 * Builds a StoryViewModelFactory from the fragment's app component, cast to EndpointComponent and
 * passed both whole and as its module, together with the story id, pager view model and playback
 * mode.
 */
package com.torsano.pager

import app.di2.EndpointComponent
import app.pager.StoryViewModelFactory

class StoryViewModelFactoryLambda(
    private val owner: StoryFragment,
) : () -> StoryViewModelFactory {
    override fun invoke(): StoryViewModelFactory =
        StoryViewModelFactory(
            (owner.appComponent as EndpointComponent).module,
            owner.storyId,
            owner.storyPagerViewModel,
            owner.playbackMode,
            owner.appComponent as EndpointComponent,
        )
}
