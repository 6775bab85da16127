package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import app.di2.AppComponent2
import theme2.ThemeHolder
internal class ThemeInitializer(
    private val activity: OnboardingActivity
) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder {
        // This forces lazyInit. A value that is not an AppComponent2 throws ClassCastException.
        return (activity.lazyInit.value as AppComponent2).themeHolderProvider.get() as ThemeHolder
    }
}
