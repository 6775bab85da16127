/*
 * Reads the required scope argument from the fragment's arguments, trying each known scope type in
 * turn under the same key.
 */
package com.torsano.pager

import androidx.core.os.BundleCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import app.flow.factory.Endpoint

class ScopeArgumentLambda internal constructor(@JvmField val fragment: ClipFragment) : () -> Endpoint {

    override fun invoke(): Endpoint {
        val intent = fragment.requireArguments()
        // The first non-null result wins, tried in the order clips, stories, search, empty. If all
        // four are null, the call throws IllegalStateException.
        return BundleCompat.getParcelable<ClipsScope>(intent, /*key=*/ "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: BundleCompat.getParcelable<StoriesScope>(intent, /*key=*/ "ARG_SCOPE_ID", StoriesScope::class.java)
            ?: BundleCompat.getParcelable<SearchScope>(intent, /*key=*/ "ARG_SCOPE_ID", SearchScope::class.java)
            ?: BundleCompat.getParcelable<EmptyScope>(intent, /*key=*/ "ARG_SCOPE_ID", EmptyScope::class.java)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }

}
