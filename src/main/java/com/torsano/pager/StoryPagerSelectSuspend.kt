/*
 * Emits the story id into the view model's pendingEvents flow.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel

suspend fun StoryPagerSelectSuspend(
    viewModel: StoryPagerViewModel,
    storyId: String
) {

    viewModel.pendingEvents.emit(storyId)
}
