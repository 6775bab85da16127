package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity
import app.di2.EndpointComponent
import theme2.ThemeHolder
internal class ThemeInitializer(
    private val activity: OnboardingActivity
) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder {
        // This forces lazyInit. A value that is not an EndpointComponent throws ClassCastException.
        return (activity.lazyInit.value as EndpointComponent).themeHolderProvider.get() as ThemeHolder
    }
}
