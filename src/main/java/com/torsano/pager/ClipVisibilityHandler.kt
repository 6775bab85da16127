/*
 * Turns a pager page's visible position into ad playback analytics for the clip held by a
 * ClipViewModel. Each call first reads the model's combinedClipFlow flag and returns false when it
 * is off; every other path returns true. For ad clips at a position of 1 or less, the position is
 * compared with the progress last stored on the clip pager analytics tracker. Each of four
 * thresholds crossed since then logs a UserActivity and sends the tracking pixels for the matching
 * event type. The new position then overwrites the tracker's progress, and that one field carries
 * state between calls.
 */
package com.torsano.pager

import app.analytics2.AdAnalytics
import app.inject.BaseViewModel
import com.torsano.domain.entities.UserActivity
import com.torsano.ui.pager.ClipViewModel
import com.torsano.logging.LogUtils
import app.search.toQueryString

/**
 * Acts as a function from a Float position to Boolean and keeps no state of its own. All memory of
 * earlier positions lives on model.clipPagerAnalyticsTracker.
 */
class ClipVisibilityHandler(private val model: ClipViewModel) : (Float) -> Boolean {
    /**
     * Returns false only when combinedClipFlow holds false. Non-ad clips and positions above 1
     * still return true, but send nothing.
     */
    override fun invoke(position: Float): Boolean {
        // Only the flow's current value is read; nothing here collects the flow or waits on it.
        val canUpdate = model.combinedClipFlow.value
        val time = position
        // On this path nothing is logged and tracker progress is left untouched, so the next
        // visible call still compares against the older progress.
        if (!canUpdate) {
            LogUtils.log(BaseViewModel.getSharedComponent(), "position should be updated only if player is fully visible in pager")
            return false
        }
        // Exactly 1f is not above the limit, so it carries on and later reaches the 0.99 check. A
        // value of 1.2f returns here with nothing logged and progress unchanged.
        if (time > 1f) {
            return true
        }
        // The tracker is shared across calls, and its progress field is the only record of which
        // thresholds have already been passed.
        val tracker = model.clipPagerAnalyticsTracker
        // This is read before the isAd check, so the cast runs for non-ad clips too. It throws
        // when the value is null or not a String.
        val currentProfile = model.profileFlow.value as String
        val clip = model.clip
        // Ad clips report each quartile once, when playback first crosses it
        if (clip.isAd) {
            // Progress is captured once before all four checks, so one large jump can fire several
            // events in a single call. For example, going from 0.2 to 0.8 fires first-quarter, mid
            // and third, in that order.
            val currentProgress = tracker.progress
            // A threshold fires only when the stored progress is below it and the new position has
            // reached it. With progress 0.25 and position 0.4, nothing fires, because the quarter
            // was already counted.
            if (currentProgress < 0.25f && time >= 0.25f) {
                // The cast throws if the tracker's adAnalytics is not an AdAnalytics. It is only
                // reached once a threshold has been crossed.
                val analytics = tracker.adAnalytics as AdAnalytics
                val contentId = clip.title
                val clipId = clip.adId
                val player = tracker.storytellerPlayer
                // The event's timestamp slot carries the player's durationSeconds, not the
                // position passed into invoke.
                val currentTimestamp = player.durationSeconds
                val sponsored = clip.isSponsored
                val actionButton = clip.action
                // When the clip has no action, both the call-to-action text and the link go into
                // the event as null.
                val cta = actionButton?.text
                val link = actionButton?.url
                val pixels = clip.trackingPixels
                // When searchInput is null, the query, sort order and filter string are all null.
                val searchInput = tracker.searchInput
                // All four threshold blocks build the same UserActivity except for the event type.
                // "video", "clips", "Between Clips", the profile, the ad id and the title fill
                // fixed slots, and every other slot is null, 0 or false. Any change to argument
                // order has to be repeated in all four blocks.
                analytics.logActivity(
                        UserActivity(
                                0,
                                UserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                sponsored,
                                link,
                                cta,
                                null,
                                null,
                                null,
                                "video",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentTimestamp,
                                null,
                                null,
                                null,
                                searchInput?.searchQuery,
                                searchInput?.filterSettings?.sortOrder?.serializedValue,
                                searchInput?.filterSettings?.toQueryString(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                clipId,
                                contentId,
                                "clips",
                                "Between Clips",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentProfile,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null))
                // The pixel is sent after the activity is logged, using the same event type and
                // the clip's trackingPixels list.
                analytics.sendTrackingPixel(UserActivity.EventType.AD_PAGE_FIRST_QUARTER, pixels)
            }
            // The same crossing rule applies at the halfway mark. A position of exactly 0.5 counts
            // as reached because the comparison is >=.
            if (currentProgress < 0.5f && time >= 0.5f) {
                val analytics = tracker.adAnalytics as AdAnalytics
                val contentId = clip.title
                val clipId = clip.adId
                val player = tracker.storytellerPlayer
                val currentTimestamp = player.durationSeconds
                val sponsored = clip.isSponsored
                val actionButton = clip.action
                val cta = actionButton?.text
                val link = actionButton?.url
                val pixels = clip.trackingPixels
                val searchInput = tracker.searchInput
                analytics.logActivity(
                        UserActivity(
                                0,
                                UserActivity.EventType.AD_PAGE_MID,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                sponsored,
                                link,
                                cta,
                                null,
                                null,
                                null,
                                "video",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentTimestamp,
                                null,
                                null,
                                null,
                                searchInput?.searchQuery,
                                searchInput?.filterSettings?.sortOrder?.serializedValue,
                                searchInput?.filterSettings?.toQueryString(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                clipId,
                                contentId,
                                "clips",
                                "Between Clips",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentProfile,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null))
                // As in the first-quarter block, the mid-point pixel follows its log entry.
                analytics.sendTrackingPixel(UserActivity.EventType.AD_PAGE_MID, pixels)
            }
            // This is the third-quartile check. Positions from 0.75 up to just under 0.99 fire
            // this event without the completion event.
            if (currentProgress < 0.75f && time >= 0.75f) {
                val analytics = tracker.adAnalytics as AdAnalytics
                val contentId = clip.title
                val clipId = clip.adId
                val player = tracker.storytellerPlayer
                val currentTimestamp = player.durationSeconds
                val sponsored = clip.isSponsored
                val actionButton = clip.action
                val cta = actionButton?.text
                val link = actionButton?.url
                val pixels = clip.trackingPixels
                val searchInput = tracker.searchInput
                analytics.logActivity(
                        UserActivity(
                                0,
                                UserActivity.EventType.AD_PAGE_THIRD,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                sponsored,
                                link,
                                cta,
                                null,
                                null,
                                null,
                                "video",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentTimestamp,
                                null,
                                null,
                                null,
                                searchInput?.searchQuery,
                                searchInput?.filterSettings?.sortOrder?.serializedValue,
                                searchInput?.filterSettings?.toQueryString(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                clipId,
                                contentId,
                                "clips",
                                "Between Clips",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentProfile,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null))
                analytics.sendTrackingPixel(UserActivity.EventType.AD_PAGE_THIRD, pixels)
            }
            // Completion uses 0.99 rather than 1, so a position of 0.995 already counts as
            // complete. A position of exactly 1f also arrives here, because only values above 1
            // returned early.
            if (currentProgress < 0.99f && time >= 0.99f) {
                val analytics = tracker.adAnalytics as AdAnalytics
                val contentId = clip.title
                val clipId = clip.adId
                val player = tracker.storytellerPlayer
                val currentTimestamp = player.durationSeconds
                val sponsored = clip.isSponsored
                val actionButton = clip.action
                val cta = actionButton?.text
                val link = actionButton?.url
                val pixels = clip.trackingPixels
                val searchInput = tracker.searchInput
                analytics.logActivity(
                        UserActivity(
                                0,
                                UserActivity.EventType.AD_PAGE_COMPLETE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                sponsored,
                                link,
                                cta,
                                null,
                                null,
                                null,
                                "video",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentTimestamp,
                                null,
                                null,
                                null,
                                searchInput?.searchQuery,
                                searchInput?.filterSettings?.sortOrder?.serializedValue,
                                searchInput?.filterSettings?.toQueryString(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                clipId,
                                contentId,
                                "clips",
                                "Between Clips",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                currentProfile,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null))
                // Once the stored progress is at least 0.99, no threshold fires again until a
                // lower position has been stored.
                analytics.sendTrackingPixel(UserActivity.EventType.AD_PAGE_COMPLETE, pixels)
            }
            // The position is stored even when it is lower than before. A drop from 0.6 to 0.1
            // followed by a rise to 0.3 logs the first-quarter event a second time. Only ad clips
            // update progress; for non-ad clips it stays as it was.
            tracker.progress = time
        }
        // Reached for ad and non-ad clips alike once the visibility flag has passed.
        return true
    }
}
