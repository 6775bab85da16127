package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import app.di2.AppComponent
internal class ThemeInitializer(
    private val activity: OnboardingActivity
) : () -> Any? {
    override fun invoke(): Any? {
        // This forces lazyInit. A value that is not an AppComponent throws ClassCastException.
        return (activity.lazyInit.value as AppComponent).banner
    }
}
