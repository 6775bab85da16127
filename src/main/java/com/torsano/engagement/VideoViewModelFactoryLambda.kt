/*
 * Creates a video view-model factory from the image page's lazies, each forced on invocation; a
 * data source or component of the wrong type throws ClassCastException.
 */
package com.torsano.engagement

import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import app.pager2.VideoViewModelFactory

internal class VideoViewModelFactoryLambda(private val self: ImagePageFragment) : Function0<VideoViewModelFactory> {
    override fun invoke(): VideoViewModelFactory =
        VideoViewModelFactory(
            self.pagerRouter,
            self.dataSourceLazy.value as StorytellerDataSource,
            self.storyViewModelLazy.value,
            self.storyIdLazy.value,
            self.pageIdLazy.value,
            self.componentLazy.value as Constants,
        )
}
