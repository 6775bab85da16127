package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.Job

/**
 * Cancels the job and sets the StoryPagerViewModel gesture active state and loading state to true.
 */
class StoryPagerPauseAction(
    private val job: Job,
    private val activity: StoryPagerActivity,
) : () -> Unit {
    override fun invoke() {
        // The job is cancelled first, so its work stops before both flags are raised.
        job.cancel()
        activity.viewModel.isGestureActive.value = true
        activity.viewModel.isLoadingState.value = true
    }
}
