/*
 * Reads the story parcel from the activity's intent, returning null when no SearchSelection extra
 * is present.
 */
package com.torsano.search

import androidx.core.content.IntentCompat
import com.torsano.ui.search.SearchActivity

class SearchSelectionProvider(private val activity: SearchActivity) : () -> SearchSelection? {
    override fun invoke(): SearchSelection? {
        val intent = activity.intent
        return IntentCompat.getParcelableExtra(intent, "ARG_STORY_PARCEL", SearchSelection::class.java)
    }
}
