/*
 * Reads the required ARG_STORY_ID string extra from the activity's intent and throws
 * IllegalArgumentException with a message when it is missing.
 */
package com.torsano.onboarding.internal

import com.torsano.ui.onboarding.OnboardingActivity

internal class ThemeProvider(
    private val activity: OnboardingActivity
) : () -> String {
    override fun invoke(): String {
        val intent = activity.intent
        return requireNotNull(intent.getStringExtra("ARG_STORY_ID")) {
            "Intent missing required extra: [storyId] ARG_STORY_ID"
        }
    }
}
