package com.torsano.scope

import android.app.Activity
import app.flow.factory.StorytellerDataSource
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.PlaybackMode

/**
 * Opens stories of the given category in list playback mode via
 * [StorytellerDataSource.showStories].
 */
internal class OpenCategoryPlaybackLambda(
    private val owner: StorytellerDataSource,
    private val activity: Activity,
    private val categoryId: String?,
    private val callback: (Error) -> Unit,
) : (Error?) -> Unit {
    override fun invoke(loadError: Error?) {
        // Same call as the collection variant, except the id fills the page slot and no first story is forced.
        owner.showStories(
            activity,
            null,
            categoryId,
            false,
            false,
            PlaybackMode.LIST,
            null,
            false,
            callback,
        )
    }
}
