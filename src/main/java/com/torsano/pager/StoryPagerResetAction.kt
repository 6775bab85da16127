package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity

/**
 * Resets the gesture active state and loading state to false, then calls
 * [StoryPagerActivity.redirectToOnboardingIfNeeded].
 */
class StoryPagerResetAction(
    private val activity: StoryPagerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isGestureActive.value = false
        activity.viewModel.isLoadingState.value = false
        // Runs after both flags are false, so the redirect check sees them cleared.
        StoryPagerActivity.redirectToOnboardingIfNeeded(activity)
    }
}
