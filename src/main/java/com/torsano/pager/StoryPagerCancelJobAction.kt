package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.cancel

/**
 * Cancels the StoryPagerViewModel's coroutine scope and sets the gesture active state to true.
 */
class StoryPagerCancelJobAction(
    private val viewModel: StoryPagerViewModel,
) {
    suspend operator fun invoke(unit: Unit) {
        // A cancelled scope cancels anything launched in it afterwards, so this cannot be undone.
        viewModel.coroutineScope.cancel()
        viewModel.isGestureActive.value = true
    }
}
