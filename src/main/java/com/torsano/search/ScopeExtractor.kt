/*
 * Recovers the search scope from the launching activity's intent extras and returns it as an
 * Endpoint.
 */
package com.torsano.search

import android.content.Intent
import app.flow.factory.Endpoint
import androidx.core.content.IntentCompat
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.search.SearchActivity

class ScopeExtractor(private val activity: SearchActivity):() -> Endpoint {
    override fun invoke(): Endpoint {
        // The first type that yields a value wins, so the order of the chain decides precedence.
        // If none match, error throws IllegalStateException, so this screen cannot run without a
        // scope.
        val intent: Intent = activity.intent
        // Each scope type is tried in turn under the same extra key
        return IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", StoriesScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", EmptyScope::class.java)
            ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
