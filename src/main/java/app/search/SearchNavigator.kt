/*
 * Starts the search screen with an Intent whose extras carry where the search began, the scope and
 * any story or clip selection.
 */
package app.search

import android.content.Context
import android.content.Intent
import app.flow.factory.Endpoint
import com.torsano.domain.entities.SearchFrom
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.search.ClipParcel
import com.torsano.search.SearchSelection
import com.torsano.ui.search.SearchActivity

class SearchNavigator {
    fun launchSearch(
        context: Context,
        searchFrom: SearchFrom,
        scope: Endpoint,
        storyParcel: SearchSelection? = null,
        clipParcel: ClipParcel? = null,
    ) {
        val intent = Intent(context, SearchActivity::class.java).apply {
            putExtra("ARG_SEARCH_FROM", searchFrom.serializedValue)
            // Each branch puts the scope under the same key, and an Endpoint of none of these four
            // types adds no scope extra.
            when (scope) {
                is ClipsScope -> putExtra("ARG_SCOPE_ID", scope)
                is SearchScope -> putExtra("ARG_SCOPE_ID", scope)
                is EmptyScope -> putExtra("ARG_SCOPE_ID", scope)
                is StoriesScope -> putExtra("ARG_SCOPE_ID", scope)
            }
            // Null selections are still put, so both keys exist even when they hold null.
            putExtra("ARG_STORY_PARCEL", storyParcel)
            putExtra("ARG_CLIP_PARCEL", clipParcel)
        }
        context.startActivity(intent)
    }
}
