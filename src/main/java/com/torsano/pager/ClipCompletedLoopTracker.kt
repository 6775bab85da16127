package com.torsano.pager

import app.analytics2.AdAnalytics
import app.analytics2.ClipActivityTracker
import com.torsano.domain.entities.UserActivity
import com.torsano.ui.pager.ClipViewModel
import app.search.toQueryString
class ClipCompletedLoopTracker(
    val viewModel: ClipViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) = track()

    // Records a completed loop of the current clip and, for ads, reports the ad view.
    suspend fun track() {
        // Nothing is counted or sent unless combinedClipFlow currently holds true.
        if (viewModel.combinedClipFlow.value) {
            // The tracker is chosen by viewModel.clip.id, but the event fields come from
            // currentClipFlow.
            viewModel.clipPagerAnalyticsTracker.trackerFor(viewModel.clip.id).apply {
                // Both counters advance before the event is sent, so index already includes this
                // loop.
                index += 1
                navigationState.adCount++
                navigationState.currentClipFlow.value.let {
                    // Here, it is whatever clip currentClipFlow holds at this moment.
                    navigationState.apply {
                        (clipUseCases as ClipActivityTracker).trackUserEvent(
                            UserActivity(
                                eventType = UserActivity.EventType.COMPLETED_LOOP,
                                clipViews = it.title,
                                clipId = it.id,
                                campaignId = it.categories,
                                positionWithinChannel = indexOfClip(it),
                                userId = it.duration?.toLong(),
                                clipsProductId = it.isLive,
                                eventCategoryFilterTerm = listState?.category,
                                eventSorting = listState?.filters?.sortOrder?.serializedValue,
                                eventFilter = listState?.filters?.toQueryString(),
                                lastPartnerId = it.action?.type?.name,
                                partnerId = it.action?.text,
                                sessionId = it.collections,
                                externalSessionId = it.action?.url?.let { url ->
                                    ClipActivityTracker.nullIfShared(url, it)
                                },
                                searchQuery = searchQuery,
                            )
                        )
                        // Ads also get an ad-opened report. The duration is passed only when the
                        // player is on this same clip, else null.
                        if (it.isAd) {
                            (adAnalytics as AdAnalytics).trackAdOpened(
                                it.title,
                                it.key,
                                clipViews[it.key],
                                if (player.currentClipId == it.id) player.durationMillis else null,
                                it.isLive,
                                it.action?.text,
                                it.action?.url,
                                searchQuery,
                                it.tags,
                                listState
                            )
                        }
                    }
                }
            }
        }
    }
}
