/*
 * Reads the scope passed to the activity under the ARG_SCOPE_ID extra, trying ClipsScope,
 * StoriesScope, SearchScope and then EmptyScope. Unlike FragmentScopeIdProvider, a missing scope
 * is an error here: it throws IllegalStateException instead of defaulting.
 */
package com.torsano.categorydetails

import androidx.core.content.IntentCompat
import app.flow.factory.Endpoint
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

internal class IntentScopeIdProvider(
    private val activity: ClipCategoryDetailsActivity,
) : () -> Endpoint {

    override fun invoke(): Endpoint {
        val intent = activity.intent

        // EmptyScope is tried last, so an explicitly passed empty scope is accepted and not
        // treated as missing.
        val scopeId: Endpoint? =
            IntentCompat.getParcelableExtra(
                /* intent = */ intent,
                /* name = */ "ARG_SCOPE_ID",
                /* clazz = */ ClipsScope::class.java,
            ) ?: IntentCompat.getParcelableExtra(
                /* intent = */ intent,
                /* name = */ "ARG_SCOPE_ID",
                /* clazz = */ StoriesScope::class.java,
            ) ?: IntentCompat.getParcelableExtra(
                /* intent = */ intent,
                /* name = */ "ARG_SCOPE_ID",
                /* clazz = */ SearchScope::class.java,
            ) ?: IntentCompat.getParcelableExtra(
                /* intent = */ intent,
                /* name = */ "ARG_SCOPE_ID",
                /* clazz = */ EmptyScope::class.java,
            )

        // Reached when the extra is absent or holds none of the four scope types.
        return scopeId ?: throw IllegalStateException(
            "Intent missing required extra: [scopeId] ARG_SCOPE_ID"
        )
    }
}
