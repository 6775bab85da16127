/*
 * Stores each page change as the pending page-open key, pairing page and reason with the current
 * story, or Story.EMPTY if none is set; nothing is stored without a pending holder.
 */
package com.torsano.analytics

import com.torsano.domain.entities.stories.Story
import app.flow.factory.PageChangeRequest
import app.analytics2.PageOpenKey
import app.analytics2.StoryViewTracker

class StoryStateUpdater(
    private val viewModel: StoryViewTracker
) : suspend (PageChangeRequest) -> Unit {

    override suspend fun invoke(event: PageChangeRequest) {
        viewModel.pendingJob?.value = PageOpenKey(
            viewModel.storyState.currentStory.value ?: Story.EMPTY,
            event.page,
            event.openedReason
        )
    }
}
