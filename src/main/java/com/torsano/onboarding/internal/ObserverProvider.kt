package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import androidx.lifecycle.Observer
import app.onboarding.OnboardingEvent
import app.onboarding.StartPager

internal class ObserverProvider(
    private val activity: OnboardingActivity
) : () -> Any {
    /**
     * Creates a new observer for the activity on every call, with nothing cached.
     */
    override fun invoke(): OnboardingObserver {
        return OnboardingObserver(activity)
    }

    /**
     * Closes the onboarding when it asks for the pager, which stays open underneath it.
     */
    internal class OnboardingObserver(private val activity: OnboardingActivity) : Observer<OnboardingEvent> {
        override fun onChanged(value: OnboardingEvent) {
            if (value is StartPager) activity.finish()
        }
    }
}
