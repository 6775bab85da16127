/*
 * Builds a new OnboardingViewModelFactory on each call from the holder's component and the
 * activity's lazyState value; the cast throws ClassCastException if the component is not an
 * AppComponent.
 */
package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.onboarding.OnboardingViewModelFactory

internal class ViewModelFactory(
    private val activity: OnboardingActivity
) : () -> OnboardingViewModelFactory {
    override fun invoke(): OnboardingViewModelFactory {
        return OnboardingViewModelFactory(
            ComponentHolder2.storytellerComponent() as AppComponent, activity.lazyState.value
        )
    }
}
