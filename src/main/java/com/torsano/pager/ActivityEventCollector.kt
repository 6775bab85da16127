/*
 * Reacts to pager state: a completion event marks the view model's data as ready, stores the
 * finished story id on the activity and closes it, and every other state is ignored.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import pagerstate.StoryPagerComplete
import pagerstate.StoryPagerState

/** Finishes the activity once the pager reports completion. */
class ActivityEventCollector(
    private val activity: StoryPagerActivity,
) : suspend (StoryPagerState) -> Unit {
    override suspend fun invoke(event: StoryPagerState) {
        when (event) {
            is StoryPagerComplete -> {
                // Both the observable dataReady value and the plain isDataReady flag are set
                // before finish runs.
                activity.viewModel.dataReady.value = true
                activity.viewModel.isDataReady = true
                activity.lastStoryId = event.storyId
                activity.finish()
            }
            else -> { }
        }
    }
}
