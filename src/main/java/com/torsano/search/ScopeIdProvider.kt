/*
 * Resolves the search fragment's scope endpoint from its "ARG_SCOPE_ID" argument, trying the
 * clips, stories and search scope classes in turn. Missing arguments and an unmatched value both
 * fall back to the shared EmptyScope instance instead of throwing.
 */
package com.torsano.search

import androidx.core.os.BundleCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.search.SearchFragment
import app.flow.factory.Endpoint

class ScopeIdProvider(
    private val fragment: SearchFragment
) : Function0<Endpoint> {

    override fun invoke(): Endpoint {
        // arguments can be null here, unlike requireArguments, so the absent-bundle case is
        // handled below.
        val args = fragment.arguments
        return if (args != null) {
            BundleCompat.getParcelable(args, "ARG_SCOPE_ID", ClipsScope::class.java)
                ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", StoriesScope::class.java)
                ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", SearchScope::class.java)
                ?: EmptyScope.instance
        } else {
            EmptyScope.instance
        }
    }
}
