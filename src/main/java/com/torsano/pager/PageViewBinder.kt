/*
 * Binds a story page to the fragment, and for ad pages first publishes the binding's root view to
 * the story view tracker.
 */
package com.torsano.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/** Publishes the root view for ad pages, then shows the page. */
class PageViewBinder(
    private val owner: StoryFragment,
) : suspend (Story, Page) -> Unit {
    override suspend fun invoke(story: Story, page: Page) {
        val tracker = owner.storyViewModel.storyViewTracker.value
        val root = owner.binding!!.root
        if (page.isAd) {
            // Setting null first makes the stored value change even when root was already the
            // current value.
            tracker.viewFlow.value = null
            tracker.viewFlow.value = root
        }
        owner.bindPage(story, page)
    }
}
