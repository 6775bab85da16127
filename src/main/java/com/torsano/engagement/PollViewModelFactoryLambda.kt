package com.torsano.engagement

import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import app.pager2.PollViewModelFactory

internal class PollViewModelFactoryLambda(private val self: EngagementFragment) : Function0<PollViewModelFactory> {
    override fun invoke(): PollViewModelFactory {
        val modelFactory = self.modelFactory
        val storyId = self.containerLazy.value as String
        val pageId = self.backgroundLazy.value as String
        val storyPagerViewModel = self.storyPagerViewModel.value as StoryViewModel
        val events = self.eventsLazy.value as StorytellerDataSource
        val scope = self.loggerLazy.value as Constants
        // Throws ClassCastException unless resourcesLazy holds a PlaybackMode; only its mode is
        // passed on.
        val playbackMode = (self.resourcesLazy.value as PlaybackMode).mode
        // The order differs from the reads above and must follow PollViewModelFactory's
        // parameters.
        return PollViewModelFactory(events, scope, storyPagerViewModel, modelFactory, storyId, pageId, playbackMode)
    }
}
