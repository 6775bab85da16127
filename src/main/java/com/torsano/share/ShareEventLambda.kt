package com.torsano.share

import app.analytics2.ClipActivityTracker
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import app.analytics2.NavigationSource
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.UserActivity
import com.torsano.search.SearchInput
import kotlinx.coroutines.CoroutineScope
import app.search.SearchFilters

/**
 * Fields drawn from shareData or story are logged as null when that input is null. The event still
 * records the clip id and title.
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
     * Throws ClassCastException if the tracker is not a ClipActivityTracker.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        (tracker as ClipActivityTracker).log(
            UserActivity(
                eventType = UserActivity.EventType.SHARE_SUCCESS,
                clipId = clipId,
                clipTitle = clipTitle,
                clipIndex = clipIndex,
                isSponsored = shareData?.isSponsored,
                callToActionUrl = shareData?.action?.url?.nullIfShared(shareData),
                callToActionText = shareData?.action?.text,
                videoTimeMs = shareData?.duration?.toLong(),
                searchQuery = story?.searchQuery,
                searchSortOrder = story?.filterSettings?.sortOrder?.serializedValue,
                searchQueryFilters = story?.filterSettings?.let { SearchFilters.toQueryString(it) },
                playbackMode = playbackMode?.mode,
                sourceName = sourceName,
                storyCategory = shareData?.categories,
                sourceId = sourceId,
                tags = shareData?.tags,
            ),
        )
    }
}
