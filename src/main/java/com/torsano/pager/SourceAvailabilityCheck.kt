package com.torsano.pager

import com.torsano.scope.SearchScope

/**
 * Whether the fragment's source is a search scope with a search input.
 */
internal class SourceAvailabilityCheck(private val owner: ClipPagerFragment) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val clip = owner.scopeId
        // The is-check smart-casts clip, so searchInput is read only on search scopes.
        return clip is SearchScope && clip.searchInput != null
    }
}
