/*
 * Resolves the filter dialog's scope endpoint from its "ARG_SCOPE_ID" argument by trying each
 * known scope class in turn. Unlike ScopeIdProvider, a missing or unmatched scope is an error
 * rather than a fallback.
 */
package com.torsano.search

import androidx.core.os.BundleCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import app.flow.factory.Endpoint

class ScopeArgumentProvider(
    private val fragment: SearchFilterDialog
) : Function0<Endpoint> {

    override fun invoke(): Endpoint {
        // requireArguments throws if the dialog was created without arguments.
        val args = fragment.requireArguments()
        // Each lookup yields null unless the stored value is an instance of that class, so the
        // chain falls through to the next type, and it throws IllegalStateException when none
        // match.
        return (BundleCompat.getParcelable(args, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", StoriesScope::class.java)
            ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: BundleCompat.getParcelable(args, "ARG_SCOPE_ID", EmptyScope::class.java)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID"))
    }
}
