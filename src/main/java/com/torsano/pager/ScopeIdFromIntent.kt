/*
 * Reads the scope endpoint from the host activity's launch intent, trying the ARG_SCOPE_ID extra
 * as ClipsScope, StoriesScope, SearchScope and then EmptyScope, and returns the first one found.
 */
package com.torsano.pager

import androidx.core.content.IntentCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import app.flow.factory.Endpoint

class ScopeIdFromIntent(
    private val host: StoryPagerBaseActivity,
) : () -> Endpoint {
    /**
     * If the extra is absent or matches none of the four types, the call ends in error, which
     * throws IllegalStateException.
     */
    override fun invoke(): Endpoint =
        host.intent.let { intent ->
            IntentCompat
                .getParcelableExtra(intent, "ARG_SCOPE_ID", ClipsScope::class.java)
                ?: IntentCompat
                    .getParcelableExtra(intent, "ARG_SCOPE_ID", StoriesScope::class.java)
                ?: IntentCompat
                    .getParcelableExtra(intent, "ARG_SCOPE_ID", SearchScope::class.java)
                ?: IntentCompat
                    .getParcelableExtra(intent, "ARG_SCOPE_ID", EmptyScope::class.java)
        } ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
}
