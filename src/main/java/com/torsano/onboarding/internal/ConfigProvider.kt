package com.torsano.onboarding.internal

import app.flow.factory.Endpoint
import com.torsano.ui.onboarding.OnboardingActivity

internal class ConfigProvider(
    private val activity: OnboardingActivity
) : () -> Any? {
    /**
     * Opens the component of the onboarding's scope; reading lazyHelper forces the scope to be
     * read from the intent on the first call.
     */
    override fun invoke(): Any? {
        return activity.datasourceManager.open(activity.lazyHelper.value as Endpoint)
    }
}
