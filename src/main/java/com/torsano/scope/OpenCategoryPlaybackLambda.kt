package com.torsano.scope

import android.app.Activity
import app.flow.factory.StorytellerDataSource
import com.torsano.domain.entities.PlaybackMode

/**
 * Opens stories of the given category in list playback mode via
 * [StorytellerDataSource.showStories].
 */
internal class OpenCategoryPlaybackLambda(
    private val owner: StorytellerDataSource,
    private val activity: Activity,
    private val categoryId: String,
    private val callback: (Any?) -> Any?,
) {
    suspend operator fun invoke() {
        // Same call as the collection variant, except the category fills the fourth slot and the
        // sixth argument is false.
        StorytellerDataSource.showStories(
            owner,
            activity,
            null,
            categoryId,
            false,
            false,
            PlaybackMode.LIST,
            null,
            false,
            callback,
            434,
        )
    }
}
