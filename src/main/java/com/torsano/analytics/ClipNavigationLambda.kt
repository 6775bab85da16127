/*
 * Turns each clip change into analytics: a finish report for the clip left, a navigation event,
 * and an open report for the clip shown. Ads and regular clips go to separate trackers, each cast
 * from fields of the ClipAnalyticsTracker. That tracker also holds the mutable state read and
 * written here: the viewed count, the opened reason, per-clip state, search input and player
 * duration. Order matters: the finish report for the clip left is sent before the early return for
 * reload or pull-to-refresh, and that return suppresses only the navigation and open events.
 */
package com.torsano.analytics

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.UserActivity
import app.search.toQueryString
import app.analytics2.ClipActivityTracker
import app.analytics2.AdAnalytics
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import app.analytics2.ClipAnalyticsTracker
import app.analytics2.ClipChange
import kotlin.math.abs

class ClipNavigationLambda(
    private val viewModel: ClipAnalyticsTracker
) : suspend (ClipChange) -> Unit {

    override suspend fun invoke(event: ClipChange) {
        // Read once at entry so that both the opened-reason rule and the isFromStoryNavigation
        // flag see the session state as it was when this change arrived.
        val isSessionOpen = viewModel.isActive
        // Counted for every change, ads and reload or refresh transitions included, because it
        // comes before the early return.
        viewModel.viewedCount++
        val isDiscretePaging = abs(event.prevIdx - event.newIdx) > 1
        val isMovingBackward = event.newIdx < event.prevIdx
        // next when stepping forward by one, or jumping back over several clips
        val isNext = isDiscretePaging == isMovingBackward
        val previousClip = event.prev
        val nextClip = event.new
        val previousClipState =
            viewModel.clipStateFor(previousClip.id)
        val duration = viewModel.storytellerPlayer.durationSeconds

        if (!previousClip.isAd) {
            // Milliseconds since the timestamp stored in the previous clip's state; a timestamp of
            // 1000 read at 4500 gives 3500.
            val msShown = System.currentTimeMillis() - previousClipState.timestamp
            (viewModel.clipAnalyticsUseCases as ClipActivityTracker).trackFinishedClip(
                clip = previousClip,
                index = event.prevIdx,
                wholeWatchedSec = previousClipState.index,
                percentComplete = msShown.toFloat(),
                source = viewModel.searchQuery,
                searchInput = viewModel.searchInput
            )
        } else {
            (viewModel.adAnalytics as AdAnalytics).trackAdFinished(
                id = previousClip.title,
                externalId = previousClip.viewKey,
                publisherMetadata = viewModel.clipViews.get(previousClip.viewKey),
                durationMs = duration,
                hasAction = previousClip.isLiked,
                ctaLabel = previousClip.action?.text,
                ctaLink = previousClip.action?.url,
                adType = viewModel.searchQuery,
                searchState = viewModel.searchInput
            )
            viewModel.adAnalytics.trackAdSkipped(
                id = previousClip.title,
                previousClip.viewKey,
                publisherMetadata = viewModel.clipViews.get(previousClip.viewKey),
                durationMs = duration,
                hasAction = previousClip.isLiked,
                ctaLabel = previousClip.action?.text,
                ctaLink = previousClip.action?.url,
                adType = viewModel.searchQuery,
                searchState = viewModel.searchInput
            )
        }

        // The reason is switched to clip navigation only when a regular clip opens outside an
        // active session; otherwise the stored reason is kept, and that is what the open report
        // below receives.
        if (!nextClip.isAd && !isSessionOpen) {
            viewModel.openedReason = OpenedReason.STORY_CLIP_NAVIGATION
        }

        // Only these two reasons mark an internal transition; any other reason, including one just
        // set above, goes on to the navigation and open events.
        val isInternalTransition = listOf(
            OpenedReason.RELOAD_METHOD,
            OpenedReason.PULL_TO_REFRESH
        ).contains(viewModel.openedReason)

        if (isInternalTransition) {
            return
        }

        // Navigation events are logged only when the clip left is a regular clip; leaving an ad
        // logs neither NEXT_CLIP nor PREVIOUS_CLIP.
        if (!previousClip.isAd && isNext) {
            (viewModel.clipAnalyticsUseCases as ClipActivityTracker).logActivity(
                UserActivity(
                    type = UserActivity.EventType.NEXT_CLIP,
                    clipTitle = previousClip.title,
                    clipId = previousClip.id,
                    clipIndex = viewModel.indexOfClip(previousClip),
                    clipActionType = previousClip.action?.type?.name,
                    clipActionText = previousClip.action?.text,
                    categories = previousClip.categoryNames,
                    collection = viewModel.searchQuery,
                    clipActionUrl = previousClip.action?.url?.let { it.nullIfShared(previousClip) },
                    contentLength = previousClip.durationSecs?.toLong(),
                    searchTerm = viewModel.searchInput?.searchQuery,
                    searchSort = viewModel.searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = viewModel.searchInput?.filterSettings?.toQueryString()
                )
            )
        } else if (!previousClip.isAd) {
            (viewModel.clipAnalyticsUseCases as ClipActivityTracker).logActivity(
                UserActivity(
                    type = UserActivity.EventType.PREVIOUS_CLIP,
                    clipId = previousClip.id,
                    clipIndex = viewModel.indexOfClip(previousClip),
                    clipTitle = previousClip.title,
                    clipActionType = previousClip.action?.type?.name,
                    clipActionText = previousClip.action?.text,
                    categories = previousClip.categoryNames,
                    collection = viewModel.searchQuery,
                    clipActionUrl = previousClip.action?.url?.let { it.nullIfShared(previousClip) },
                    contentLength = previousClip.durationSecs?.toLong(),
                    searchTerm = viewModel.searchInput?.searchQuery,
                    searchSort = viewModel.searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = viewModel.searchInput?.filterSettings?.toQueryString()
                )
            )

        }

        // For an ad, the player duration is sent only when lastKnownDuration equals the next
        // clip's id, otherwise that field is null; for a regular clip, isFromStoryNavigation
        // carries the session state captured at entry.
        if (!nextClip.isAd) {
            (viewModel.clipAnalyticsUseCases as ClipActivityTracker).trackOpenedClip(
                clip = nextClip,
                index = viewModel.indexOfClip(nextClip),
                openedReason = viewModel.openedReason,
                source = viewModel.searchQuery,
                searchInput = viewModel.searchInput,
                isFromStoryNavigation = isSessionOpen
            )
        } else {
            (viewModel.adAnalytics as AdAnalytics).trackAdOpened(
                id = nextClip.title,
                externalId = nextClip.viewKey,
                publisherMetadata = viewModel.clipViews.get(nextClip.viewKey),
                durationMs = viewModel.storytellerPlayer.lastKnownDuration.takeIf { it == nextClip.id }
                    ?.let { viewModel.storytellerPlayer.durationSeconds },
                hasAction = nextClip.isLiked,
                ctaLabel = nextClip.action?.text,
                ctaLink = nextClip.action?.url,
                adType = viewModel.searchQuery,
                trackingPixels = nextClip.analyticsTags,
                searchState = viewModel.searchInput
            )
        }
    }
}
