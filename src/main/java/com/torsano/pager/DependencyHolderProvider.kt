package com.torsano.pager

import app.clips4.ClipsUpdater
import app.di2.AppComponent2
import app.pager.ClipCategoryFollowViewModel

/**
 * Retrieves the [ClipsUpdater] from the holder's lazily resolved app component.
 */
class DependencyHolderProvider(private val holder: ClipCategoryFollowViewModel) : () -> ClipsUpdater {

    override fun invoke(): ClipsUpdater {
        // Reading value resolves the lazy on first call; a non-AppComponent2 value throws
        // ClassCastException.
        return (holder.onFollowStateLazy.value as AppComponent2).clipsUpdaterProvider.get()
    }
}
