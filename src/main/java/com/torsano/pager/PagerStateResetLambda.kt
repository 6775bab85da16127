package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.delay

class PagerStateResetLambda(private val activity: StoryPagerActivity) {
    suspend operator fun invoke() {
        // Waits 500 ms before clearing pause and ad flags and redirecting.
        delay(500L)
        activity.viewModel2.pausedState.value = false
        activity.viewModel2.isAdClip.value = false
        StoryPagerActivity.redirectToOnboardingIfNeeded(activity)
    }
}
