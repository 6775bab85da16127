package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import di.AppComponent

internal class ThemeInitializer(
    private val activity: OnboardingActivity
) : () -> Any? {
    override fun invoke(): Any? {
        // This forces lazyInit. A value that is not an AppComponent throws ClassCastException.
        return (activity.lazyInit.value as AppComponent).banner
    }
}
