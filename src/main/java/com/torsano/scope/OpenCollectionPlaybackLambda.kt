package com.torsano.scope

import android.app.Activity
import app.flow.factory.StorytellerDataSource
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.PlaybackMode

/**
 * Opens stories of the given collection in list playback mode via
 * [StorytellerDataSource.showStories].
 */
internal class OpenCollectionPlaybackLambda(
    private val owner: StorytellerDataSource,
    private val activity: Activity,
    private val collectionId: String?,
    private val callback: (Error) -> Unit,
) : (Error?) -> Unit {
    override fun invoke(loadError: Error?) {
        // The collection id goes in as the story id and the page slot is null.
        owner.showStories(
            activity,
            collectionId,
            null,
            false,
            true,
            PlaybackMode.LIST,
            null,
            false,
            callback,
        )
    }
}
