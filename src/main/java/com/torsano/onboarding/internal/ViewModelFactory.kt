package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import app.onboarding.OnboardingViewModelFactory

internal class ViewModelFactory(
    private val activity: OnboardingActivity
) : () -> Any {
    /**
     * Forces lazyState and builds a fresh factory on every call.
     */
    override fun invoke(): OnboardingViewModelFactory {
        return OnboardingViewModelFactory(
            activity.viewModelFactory, activity.lazyState.value
        )
    }
}
