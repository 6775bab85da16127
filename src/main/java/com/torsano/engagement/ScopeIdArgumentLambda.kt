/*
 * Recovers the scope endpoint from the owner's arguments by trying each parcelable scope type in
 * turn under one key.
 */
package com.torsano.engagement

import androidx.core.os.BundleCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import app.flow.factory.Endpoint

internal class ScopeIdArgumentLambda(private val owner: StoryPageFragment) : Function0<Endpoint> {
    override fun invoke(): Endpoint {
        // The lookup tries ClipsScope, then StoriesScope, SearchScope and EmptyScope. The first
        // non-null result wins, and IllegalStateException is thrown when none matches.
        val bundle    = this.owner.requireArguments()

        // The scope id may be stored as any of the scope types under the same key.
        return BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", ClipsScope::class.java) ?:
               BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", StoriesScope::class.java) ?:
               BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", SearchScope::class.java) ?:
               BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", EmptyScope::class.java) ?:
               throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
