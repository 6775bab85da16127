/*
 * Hands a new story list to the pager's adapter on the view's message queue, then moves the pager
 * back to the view model's current story and reattaches the page-change callback.
 */
package com.torsano.pager

import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.StoryPagerActivity
import app.pager.PageListListener

/**
 * Updates the Storyteller pager with new list of stories.
 */
class PagerItemsUpdater(
    private val items: List<Story>,
    private val activity: StoryPagerActivity,
) {

    fun update(): Boolean {
        // Returns post's result, which is false if the runnable could not be queued.
        return activity.pager.post { updatePagerItems(activity, items) }
    }

    companion object Companion {
        @JvmStatic
        fun updatePagerItems(activity: StoryPagerActivity, list: List<Story>) {
            val adapter = activity.pager.adapter
            if (adapter is PageListListener) {
                adapter.onPagesChanged(list)
            }
            val pager = activity.pager
            val model = activity.viewModel
            val stories = model.stories.value as List<*>
            // indexOfFirst gives -1 when the current story is not in the list.
            val currentIndex = stories.indexOfFirst { it == model.currentStory }
            pager.setCurrentItem(currentIndex, false)
            activity.pager.unregisterOnPageChangeCallback(activity.pageChangeCallback.value)
            // Unregistering first keeps the same callback from being registered twice.
            activity.pager.registerOnPageChangeCallback(activity.pageChangeCallback.value)
        }
    }
}
