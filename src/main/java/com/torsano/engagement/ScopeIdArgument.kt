/*
 * Reads the required scope endpoint from fragment arguments, trying ClipsScope, StoriesScope,
 * SearchScope, then EmptyScope under one key and taking the first match.
 */
package com.torsano.engagement

import androidx.core.os.BundleCompat
import app.flow.factory.Endpoint
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope

class ScopeIdArgument(private val fragment: EngagementFragment) : () -> Endpoint {
    /**
     * Because of checkNotNull, no match throws IllegalStateException; the arguments bundle is read
     * once per type tried.
     */
    override fun invoke(): Endpoint = checkNotNull(BundleCompat.getParcelable(fragment.requireArguments(), "ARG_SCOPE_ID", ClipsScope::class.java) ?: BundleCompat.getParcelable(fragment.requireArguments(), "ARG_SCOPE_ID", StoriesScope::class.java) ?: BundleCompat.getParcelable(fragment.requireArguments(), "ARG_SCOPE_ID", SearchScope::class.java) ?: BundleCompat.getParcelable(fragment.requireArguments(), "ARG_SCOPE_ID", EmptyScope::class.java)) { "Intent missing required extra: [scopeId] ARG_SCOPE_ID" }
}
