package com.torsano.analytics

import com.torsano.domain.entities.stories.Story
import app.analytics2.StoryViewTracker

/**
 * Passes each pair of a story and an optional second story unchanged to onStoryChanged.
 */
class PairEmitLambda(private val viewModel: StoryViewTracker) : suspend (Pair<Story, Story?>) -> Unit {
    override suspend fun invoke(value: Pair<Story, Story?>) {
        viewModel.onStoryChanged(value)
    }
}
