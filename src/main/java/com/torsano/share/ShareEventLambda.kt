/*
 * Builds one SHARE_SUCCESS UserActivity from the captured clip, share target and search context,
 * and hands it to the activity tracker when the coroutine runs. The clip, the playback mode and
 * the search input are all optional. When one of them is missing, the activity fields built from
 * it stay null.
 */
package com.torsano.share

import app.analytics2.ClipActivityTracker
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import app.analytics2.NavigationSource
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.UserActivity
import com.torsano.search.SearchInput
import kotlinx.coroutines.CoroutineScope
import app.search.toQueryString

/**
 * clipId, clipTitle and clipIndex come straight from the intent extras. shareData is the matching
 * clip and supplies the action URL and text, the duration and the categories.
 */
internal class ShareEventLambda(
    private val tracker: NavigationSource,
    private val shareData: Clip?,
    private val clipId: String,
    private val clipIndex: Int?,
    private val clipTitle: String,
    private val sourceName: String?,
    private val playbackMode: PlaybackMode?,
    private val sourceId: String?,
    private val story: SearchInput?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The tracker is cast to ClipActivityTracker before logging. Several fields are converted on
     * the way in: the action URL goes through nullIfShared with the clip, the duration is widened
     * to Long, the sort order uses its serialized value, and the filter settings become a query
     * string.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        (tracker as ClipActivityTracker).logActivity(
            UserActivity(
                type = UserActivity.EventType.SHARE_SUCCESS,
                clipId = clipId,
                clipTitle = clipTitle,
                clipIndex = clipIndex,
                clipActionUrl = shareData?.primaryAction?.url?.nullIfShared(shareData),
                clipActionText = shareData?.primaryAction?.getText(),
                contentLength = shareData?.duration?.toLong(),
                searchTerm = story?.searchQuery,
                searchSort = story?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = story?.filterSettings?.let { it.toQueryString() },
                storyPlaybackMode = playbackMode?.mode,
                location = sourceName,
                categoryDetails = shareData?.categories,
                collection = sourceId,
            ),
        )
    }
}
