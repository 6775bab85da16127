/*
 * Handles a completed-loop event for the clip on screen, and records nothing while
 * combinedClipFlow holds false. When the flag is set, it bumps the per-clip index and the ad
 * counter on the pager analytics tracker. It then logs a COMPLETED_LOOP activity built from the
 * current clip and the search input. Ad clips also get an ad-opened report. invoke ignores its
 * Unit argument and just calls track, so the class can be passed wherever a suspend (Unit) -> Unit
 * is expected.
 */
package com.torsano.pager

import app.analytics2.AdAnalytics
import app.analytics2.ClipActivityTracker
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import com.torsano.domain.entities.UserActivity
import com.torsano.ui.pager.ClipViewModel
import app.search.toQueryString
class ClipCompletedLoopTracker(
    val viewModel: ClipViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) = track()

    // Records a completed loop of the current clip and, for ads, reports the ad view.
    suspend fun track() {
        if (viewModel.combinedClipFlow.value) {
            // The loop is counted for viewModel.clip.id, but the event fields come from
            // currentClipFlow.
            viewModel.clipPagerAnalyticsTracker.apply {
                clipStateFor(viewModel.clip.id).index += 1
                // adCount is incremented on every completed loop here, whether or not the clip is
                // an ad.
                adCount++
                currentClipFlow.value.let {
                    (clipAnalyticsUseCases as ClipActivityTracker).logActivity(
                        UserActivity(
                            type = UserActivity.EventType.COMPLETED_LOOP,
                            clipTitle = it.title,
                            clipId = it.id,
                            categoryDetails = it.categories,
                            clipIndex = indexOfClip(it),
                            contentLength = it.duration.toLong(),
                            searchTerm = searchInput?.searchQuery,
                            searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                            searchFilter = searchInput?.filterSettings?.toQueryString(),
                            clipActionType = it.action?.type?.name,
                            clipActionText = it.action?.text,
                            clipActionUrl = it.action?.url?.nullIfShared(it),
                            location = searchQuery,
                        )
                    )
                    // For ads, durationMs is the player's durationSeconds only when its
                    // lastKnownDuration equals this clip's id, and null otherwise. The publisher
                    // metadata is looked up in clipViews by the clip's viewKey. Both casts above
                    // throw if the tracker's fields are not of those types.
                    if (it.isAd) {
                        (adAnalytics as AdAnalytics).trackAdOpened(
                            id = it.title,
                            externalId = it.viewKey,
                            publisherMetadata = clipViews[it.viewKey],
                            durationMs = storytellerPlayer.lastKnownDuration.takeIf { id -> id == it.id }
                                ?.let { storytellerPlayer.durationSeconds },
                            hasAction = it.isLive,
                            ctaLabel = it.action?.text,
                            ctaLink = it.action?.url,
                            adType = searchQuery,
                            trackingPixels = it.analyticsTags,
                            searchState = searchInput,
                        )
                    }
                }
            }
        }
    }
}
