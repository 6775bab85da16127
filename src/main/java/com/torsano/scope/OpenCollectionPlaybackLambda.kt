package com.torsano.scope

import android.app.Activity
import app.flow.factory.StorytellerDataSource
import com.torsano.domain.entities.PlaybackMode

/**
 * Opens stories of the given collection in list playback mode via
 * [StorytellerDataSource.showStories].
 */
internal class OpenCollectionPlaybackLambda(
    private val owner: StorytellerDataSource,
    private val activity: Activity,
    private val collectionId: String,
    private val callback: (Any?) -> Any?,
) {
    suspend operator fun invoke() {
        // The collection id goes in the third argument and the category slot is null.
        StorytellerDataSource.showStories(
            owner,
            activity,
            collectionId,
            null,
            false,
            true,
            PlaybackMode.LIST,
            null,
            false,
            callback,
            388,
        )
    }
}
