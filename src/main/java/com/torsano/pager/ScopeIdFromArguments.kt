/*
 * Reads the scope endpoint from the fragment's arguments under ARG_SCOPE_ID, trying ClipsScope,
 * StoriesScope, SearchScope and EmptyScope in that order, and returns the first type that yields a
 * value.
 */
package com.torsano.pager

import androidx.core.os.BundleCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import app.flow.factory.Endpoint

class ScopeIdFromArguments(
    private val fragment: ClipPagerFragment,
) : () -> Endpoint {
    /**
     * requireArguments throws if the fragment has no arguments, and when none of the four lookups
     * matches, error throws IllegalStateException.
     */
    override fun invoke(): Endpoint =
        fragment.requireArguments().let { args ->
            BundleCompat
                .getParcelable(args, "ARG_SCOPE_ID", ClipsScope::class.java)
                ?: BundleCompat
                    .getParcelable(args, "ARG_SCOPE_ID", StoriesScope::class.java)
                ?: BundleCompat
                    .getParcelable(args, "ARG_SCOPE_ID", SearchScope::class.java)
                ?: BundleCompat
                    .getParcelable(args, "ARG_SCOPE_ID", EmptyScope::class.java)
        } ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
}
