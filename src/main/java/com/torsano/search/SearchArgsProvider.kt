/*
 * Reads the SearchSelection parcel stored under ARG_STORY_PARCEL in the search fragment's
 * arguments, or returns null if it is absent.
 */
package com.torsano.search

import androidx.core.os.BundleCompat
import com.torsano.ui.search.SearchFragment

/**
 * Reads the story parcel from the fragment arguments.
 */
internal class SearchArgsProvider(
    private val fragment: SearchFragment
) : () -> SearchSelection? {
    override fun invoke(): SearchSelection? {
        // requireArguments throws when the fragment has no arguments bundle.
        val args = fragment.requireArguments()
        return BundleCompat.getParcelable(
            args,
            "ARG_STORY_PARCEL",
            SearchSelection::class.java
        )
    }
}
