package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity

internal class ConfigProvider(
    private val activity: OnboardingActivity
) : () -> Any? {
    /**
     * Reading both lazy values here forces them to initialize on the first call.
     */
    override fun invoke(): Any? {
        return activity.lazyDefault.value.create(
            activity.lazyHelper.value, activity
        )
    }
}
