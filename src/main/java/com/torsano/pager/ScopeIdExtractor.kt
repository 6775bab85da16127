/*
 * Turns the activity's launch intent into the endpoint the pager should show by reading one
 * parcelable extra as whichever of the four scope classes it matches.
 */
package com.torsano.pager

import androidx.core.content.IntentCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.pager.ClipPagerActivity
import app.flow.factory.Endpoint

/**
 * Extracts the [Endpoint] from the activity's intent.
 * Tries ClipsScope, StoriesScope, SearchScope and EmptyScope in turn.
 */
class ScopeIdExtractor(
    private val activity: ClipPagerActivity,
) : () -> Endpoint {
    override fun invoke(): Endpoint {
        val intent = activity.intent
        // The first non-null read wins. An absent extra, or one that matches none of the four
        // classes, throws IllegalStateException instead of returning a default endpoint.
        return IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", StoriesScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", EmptyScope::class.java)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
