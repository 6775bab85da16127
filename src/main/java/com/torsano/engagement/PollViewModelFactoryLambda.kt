/*
 * Builds a poll view-model factory from the engagement fragment's ids, view models, data source
 * and scope component, reading them afresh on each call.
 */
package com.torsano.engagement

import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import app.pager2.PollViewModelFactory

internal class PollViewModelFactoryLambda(private val self: EngagementFragment) : Function0<PollViewModelFactory> {
    override fun invoke(): PollViewModelFactory {
        val modelFactory = self.modelFactory
        val storyId = self.storyId
        val pageId = self.pageId
        val storyPagerViewModel = self.storyViewModel
        // Throws ClassCastException when the fragment's data source is not a
        // StorytellerDataSource.
        val events = self.dataSource as StorytellerDataSource
        val scope = self.component
        // Only the playback mode's mode is passed on.
        val playbackMode = self.playbackMode.mode
        // The factory takes these values in a different order from the order they are read in
        // above.
        return PollViewModelFactory(events, scope, storyPagerViewModel, modelFactory, storyId, pageId, playbackMode)
    }
}
