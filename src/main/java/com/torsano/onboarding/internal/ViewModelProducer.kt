/*
 * Reads the scope endpoint from the ARG_SCOPE_ID extra of the activity's intent. It tries
 * ClipsScope, StoriesScope, SearchScope and EmptyScope in that order and returns the first match.
 */
package com.torsano.onboarding.internal

import androidx.core.content.IntentCompat

import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.onboarding.OnboardingActivity

import app.flow.factory.Endpoint

internal class ViewModelProducer(
    private val activity: OnboardingActivity
) : () -> Any {
    override fun invoke(): Endpoint {
        val intent = activity.intent
        // A missing extra, or one of none of these types, falls back to EmptyScope.instance
        // instead of failing.
        return IntentCompat.getParcelableExtra(
            intent, "ARG_SCOPE_ID", ClipsScope::class.java
        ) ?: IntentCompat.getParcelableExtra(
            intent, "ARG_SCOPE_ID", StoriesScope::class.java
        ) ?: IntentCompat.getParcelableExtra(
            intent, "ARG_SCOPE_ID", SearchScope::class.java
        ) ?: IntentCompat.getParcelableExtra(
            intent, "ARG_SCOPE_ID", EmptyScope::class.java
        ) ?: EmptyScope.instance
    }
}
