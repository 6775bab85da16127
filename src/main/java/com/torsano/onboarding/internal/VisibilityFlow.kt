package com.torsano.onboarding.internal

import app.onboarding.OnboardingViewModel
import app.onboarding.StoryLoadedState
import state.LoadingState
import state.StateHolder

/**
 * Switches the view model to the story-loaded state once a loading state is emitted.
 */
internal class VisibilityFlow(
    private val viewModel: OnboardingViewModel
) : suspend (StateHolder) -> Unit {
    override suspend fun invoke(state: StateHolder) {
        // Any other state leaves the live data untouched. Repeated loading states assign the same
        // value again.
        if (state is LoadingState) {
            viewModel.liveData.value = StoryLoadedState
        }
    }
}
