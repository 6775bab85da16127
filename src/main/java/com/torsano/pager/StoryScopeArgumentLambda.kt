/*
 * Resolves the fragment's scope argument. It reads ARG_SCOPE_ID as a ClipsScope, then a
 * StoriesScope, then a SearchScope, and returns the first one found. If none is found, it returns
 * EmptyScope.instance.
 */
package com.torsano.pager

import androidx.core.os.BundleCompat
import app.flow.factory.Endpoint
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope

class StoryScopeArgumentLambda(private val fragment: StoryFragment) : () -> Endpoint {
    override fun invoke(): Endpoint {
        val bundle = fragment.requireArguments()
        return if (bundle != null) {
            // BundleCompat.getParcelable yields null when the key is missing or holds another
            // class, which moves the lookup to the next type.
            var argument: Endpoint? = BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", ClipsScope::class.java)
            if (argument == null) {
                argument =
                    BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", StoriesScope::class.java)
                if (argument == null) {
                    argument =
                        BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", SearchScope::class.java)
                }
            }
            argument ?: EmptyScope.instance
        } else {
            EmptyScope.instance
        }
    }
}
