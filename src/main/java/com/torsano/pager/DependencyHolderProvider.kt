package com.torsano.pager

import app.clips4.ClipsUpdater
import app.di2.EndpointComponent
import app.pager.ClipCategoryFollowViewModel

/**
 * Retrieves the [ClipsUpdater] from the holder's lazily resolved app component.
 */
class DependencyHolderProvider(private val holder: ClipCategoryFollowViewModel) : () -> ClipsUpdater {

    override fun invoke(): ClipsUpdater {
        // Reading value resolves the lazy on first call; a non-EndpointComponent value throws
        // ClassCastException.
        return (holder.onFollowStateLazy.value as EndpointComponent).clipsUpdaterProvider.get()
    }
}
