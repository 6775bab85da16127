package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import onboarding.OnboardingObserver

internal class ObserverProvider(
    private val activity: OnboardingActivity
) : () -> Any {
    /**
     * Creates a new observer for the activity on every call, with nothing cached.
     */
    override fun invoke(): OnboardingObserver {
        return OnboardingObserver(activity)
    }
}
