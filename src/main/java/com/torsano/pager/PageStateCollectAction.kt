package com.torsano.pager

import app.pager.StoryWithTitle
import com.torsano.ui.pager.StoryPagerActivity

/**
 * Closes the story pager for a finish request. The story it closes on is recorded first, so the
 * dismissal that finish() tracks names it.
 */
class PageStateCollectAction(private val activity: StoryPagerActivity) : suspend (StoryWithTitle) -> Unit {
    override suspend fun invoke(request: StoryWithTitle) {
        activity.lastStoryId = request.storyId
        activity.finish()
    }
}
