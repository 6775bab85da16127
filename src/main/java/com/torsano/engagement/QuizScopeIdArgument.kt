/*
 * Reads the scope argument, which may be stored as any of four scope classes. The lookups run in
 * turn and the first non-null result wins. If none of them returns a value, IllegalStateException
 * is thrown.
 */
package com.torsano.engagement

import androidx.core.os.BundleCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import app.flow.factory.Endpoint

class QuizScopeIdArgument(
    val fragment: QuizFragment
) : () -> Endpoint {
    override fun invoke(): Endpoint {
        // requireArguments throws if the fragment has no arguments at all.
        val bundle = fragment.requireArguments()
        return BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", StoriesScope::class.java)
            ?: BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: BundleCompat.getParcelable(bundle, "ARG_SCOPE_ID", EmptyScope::class.java)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
