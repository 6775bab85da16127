package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.delay

class PagerStateResetLambda(private val activity: StoryPagerActivity) {
    suspend operator fun invoke() {
        // Waits 500 ms before clearing the gesture and dismissing flags and redirecting.
        delay(500L)
        activity.viewModel.isGestureActive.value = false
        activity.viewModel.isDismissingState.value = false
        StoryPagerActivity.redirectToOnboardingIfNeeded(activity)
    }
}
