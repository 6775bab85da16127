/*
 * Reads the required scope endpoint from the image page fragment's arguments, trying StoriesScope,
 * ClipsScope, SearchScope and then EmptyScope under the one key and returning the first match.
 */
package com.torsano.engagement

import androidx.core.os.BundleCompat
import app.flow.factory.Endpoint
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope

internal class ImagePageScopeIdArgumentLambda(private val fragment: ImagePageFragment) :
    Function0<Endpoint> {
    override operator fun invoke(): Endpoint {
        // requireArguments throws IllegalStateException when the fragment has no arguments; each
        // typed lookup yields null on a class mismatch, so a scope type not in this chain reaches
        // the throw.
        val arguments = fragment.requireArguments()
        // The scope id may be stored as any of the supported scope types
        return BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", StoriesScope::class.java)
            ?: BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: BundleCompat.getParcelable(arguments, "ARG_SCOPE_ID", EmptyScope::class.java)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
