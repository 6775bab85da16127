package com.torsano.analytics

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.UserActivity
import app.search.toQueryString
import app.analytics2.ClipActivityTracker
import tracking.ClipAdActivityTracker
import app.analytics2.ClipAnalyticsTracker
import app.analytics2.ClipChange
import kotlin.math.abs

/**
 * On each clip change, logs the end of the previous clip or ad, the direction of travel, and the
 * opening of the next clip or ad.
 */
class ClipNavigationLambda(
    private val viewModel: ClipAnalyticsTracker
) : suspend (ClipChange) -> Unit {

    override suspend fun invoke(event: ClipChange) {
        // Read before any state changes, so trackOpenedClip receives the session state from the
        // start of this change.
        val isSessionOpen = viewModel.isSessionOpen
        // Counted for every change, including reload and pull-to-refresh changes that return
        // early.
        viewModel.viewedCount++
        val isDiscretePaging = abs(event.prevIdx - event.newIdx) > 1
        // Moving from index 3 to 4 and from 3 to 0 both count as next; moving from 3 to 2 and from
        // 0 to 5 count as previous.
        val isMovingBackward = event.newIdx < event.prevIdx
        // next when stepping forward by one, or jumping back over several clips
        val isNext = isDiscretePaging == isMovingBackward
        val previousClip = event.prev
        val nextClip = event.next
        val previousClipState =
            viewModel.clipStateFor(previousClip.id)
        val duration = viewModel.player.durationMillis

        // An ad logs both a finished and a skipped event with the same fields and the player's
        // current duration.
        if (!previousClip.isAd) {
            val msShown = System.currentTimeMillis() - previousClipState.timestamp
            (viewModel.clipUseCases as ClipActivityTracker).trackFinishedClip(
                clip = previousClip,
                index = event.prevIdx,
                listIndex = previousClipState.index,
                durationSecs = msShown.toFloat(),
                searchQuery = viewModel.searchQuery,
                feedRequest = viewModel.listState
            )
        } else {
            (viewModel.adAnalytics as ClipAdActivityTracker).trackAdFinished(
                title = previousClip.title,
                impressionPixels = previousClip.viewKey,
                source = viewModel.clipViews.get(previousClip.viewKey),
                duration = duration,
                liked = previousClip.isLiked,
                label = previousClip.action?.text,
                url = previousClip.action?.url,
                searchQuery = viewModel.searchQuery,
                feedRequest = viewModel.listState
            )
            (viewModel.adAnalytics as ClipAdActivityTracker).trackAdSkipped(
                title = previousClip.title,
                previousClip.viewKey,
                source = viewModel.clipViews.get(previousClip.viewKey),
                duration = duration,
                liked = previousClip.isLiked,
                label = previousClip.action?.text,
                url = previousClip.action?.url,
                searchQuery = viewModel.searchQuery,
                feedRequest = viewModel.listState
            )
        }

        // With no open session and a non-ad next clip, this overwrites any reload or
        // pull-to-refresh reason, so the early return below does not apply.
        if (!nextClip.isAd && !isSessionOpen) {
            viewModel.openedReason = OpenedReason.STORY_CLIP_NAVIGATION
        }

        // For reload and pull-to-refresh, the finished events above are still logged, but no
        // navigation or opened events are.
        val isInternalTransition = listOf(
            OpenedReason.RELOAD_METHOD,
            OpenedReason.PULL_TO_REFRESH
        ).contains(viewModel.openedReason)

        if (isInternalTransition) {
            return
        }

        // Ads never log NEXT_CLIP or PREVIOUS_CLIP; for a regular clip, any change that is not
        // next is logged as previous.
        if (!previousClip.isAd && isNext) {
            (viewModel.clipUseCases as ClipActivityTracker).logActivity(
                UserActivity(
                    event = UserActivity.EventType.NEXT_CLIP,
                    mediaTitle = previousClip.title,
                    value = previousClip.id,
                    index = viewModel.indexOfClip(previousClip),
                    actionType = previousClip.action?.type?.name,
                    isLiked = previousClip.isLiked,
                    label = previousClip.action?.text,
                    categories = previousClip.categoryNames,
                    collection = viewModel.searchQuery,
                    tags = previousClip.labels,
                    linkUrl = previousClip.action?.url?.let { ClipActivityTracker.nullifyIfShared(it, previousClip) },
                    durationMillis = previousClip.durationSecs?.toLong(),
                    searchQuery = viewModel.listState?.searchQuery,
                    sortBy = viewModel.listState?.filterSettings?.sortOrder?.serializedValue,
                    contentFilters = viewModel.listState?.filterSettings?.toQueryString()
                )
            )
        } else if (!previousClip.isAd) {
            (viewModel.clipUseCases as ClipActivityTracker).logActivity(
                UserActivity(
                    event = UserActivity.EventType.PREVIOUS_CLIP,
                    value = previousClip.id,
                    index = viewModel.indexOfClip(previousClip),
                    mediaTitle = previousClip.title,
                    actionType = previousClip.action?.type?.name,
                    isLiked = previousClip.isLiked,
                    label = previousClip.action?.text,
                    categories = previousClip.categoryNames,
                    collection = viewModel.searchQuery,
                    tags = previousClip.labels,
                    linkUrl = previousClip.action?.url?.let { ClipActivityTracker.nullifyIfShared(it, previousClip) },
                    durationMillis = previousClip.durationSecs?.toLong(),
                    searchQuery = viewModel.listState?.searchQuery,
                    sortBy = viewModel.listState?.filterSettings?.sortOrder?.serializedValue,
                    contentFilters = viewModel.listState?.filterSettings?.toQueryString()
                )
            )

        }

        // For an ad, duration is sent only when the player's lastKnownDuration equals the next
        // clip's id; otherwise it is null.
        if (!nextClip.isAd) {
            (viewModel.clipUseCases as ClipActivityTracker).trackOpenedClip(
                clip = nextClip,
                index = viewModel.indexOfClip(nextClip),
                openedReason = viewModel.openedReason,
                searchQuery = viewModel.searchQuery,
                feedRequest = viewModel.listState,
                isSessionOpen = isSessionOpen
            )
        } else {
            (viewModel.adAnalytics as ClipAdActivityTracker).trackAdOpened(
                title = nextClip.title,
                impressionPixels = nextClip.viewKey,
                source = viewModel.clipViews.get(nextClip.viewKey),
                duration = viewModel.player.lastKnownDuration.takeIf { it == nextClip.id }
                    ?.let { viewModel.player.durationMillis },
                liked = nextClip.isLiked,
                label = nextClip.action?.text,
                url = nextClip.action?.url,
                searchQuery = viewModel.searchQuery,
                tags = nextClip.analyticsTags,
                feedRequest = viewModel.listState
            )
        }
    }
}
