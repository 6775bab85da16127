/*
 * Logs events for ads shown between clips as UserActivity records through logActivity from
 * ActivityLoggerBase. Every record is fixed to location "clips", placement "Between Clips" and
 * page type "video". Opened, skipped and finished share one field set, and dismissed swaps the ad
 * view and length for clip count, dismiss reason and viewing time. Only the opened event also
 * sends a tracking pixel: sendTrackingPixel picks the pixel for the event type and posts it
 * through the interaction service with the stored user's external id. When a SearchInput is given,
 * its query, sort and filter are copied into the record.
 */
package app.analytics2

import app.activity.InteractionService
import app.activity.InteractionServiceImpl
import android.view.View
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.TrackingActivity
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.ads.TrackingPixel
import connectivity.InteractionsDaemon
import app.search.toQueryString
import app.inject.EventBusApi
import storyteller.prefs.PreferenceService
import app.flow.factory.Endpoint
import com.torsano.search.SearchInput

/**
 * Apart from scope, the constructor arguments are not properties here. Inside the methods,
 * preferenceService and interactionService therefore resolve to inherited members, not to these
 * parameters.
 */
class AdAnalytics(
    val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon
) : ActivityLoggerBase(
    preferenceService, delegate, interactionService, interactionsDaemonController
), ClipAdAnalytics {

    // Sends the first pixel registered for this event, tagged with the current user's external id.
    fun sendTrackingPixel(eventType: UserActivity.EventType, trackingPixels: List<TrackingPixel>) {
        // find returns the first match in list order, so later pixels with the same event type are
        // ignored. Example: for OPENED_AD over [FINISHED_AD→A, OPENED_AD→B, OPENED_AD→C], url B is
        // sent.
        val trackingPixel = trackingPixels.find { trackingPixel ->
            trackingPixel.eventType == eventType
        }
        // With no matching pixel or an empty list, nothing is sent and no error is raised.
        if (trackingPixel != null) {
            val activity = TrackingActivity(eventType, trackingPixel.url)

            // The cast assumes interactionService is an InteractionServiceImpl; any other
            // implementation throws ClassCastException here.
            // With no stored user, userId is null and the pixel is still sent.
            val userId = preferenceService.getUser()?.externalId
            // The record sent is rebuilt from the first one's type and url, adding the external id
            // read from preferences when this method runs.
            val activityToSend = TrackingActivity(
                type = activity.type,
                externalId = userId,
                trackingPixelUrl = activity.trackingPixelUrl,
            )
            (interactionService as InteractionServiceImpl).sendTrackingActivity(activityToSend)
        }
    }

    /**
     * openedReason is always STORY_CLIP_NAVIGATION, whatever the caller's context.
     */
    override fun trackAdOpened(
        id: String?,
        externalId: String?,
        publisherMetadata: View?,
        durationMs: Long?,
        hasAction: Boolean,
        ctaLink: String?,
        ctaLabel: String?,
        adType: String?,
        trackingPixels: List<TrackingPixel>,
        searchState: SearchInput?
    ) {
        // Held in a local so the logged record and the pixel lookup use the same type.
        val eventType = UserActivity.EventType.OPENED_AD

        // searchSort and searchFilter are null when searchState or its filterSettings is null,
        // while searchTerm can still be set. Example: a query with null filterSettings gives a
        // term but no sort or filter.
        logActivity(
            UserActivity(
                type = eventType,
                openedReason = OpenedReason.STORY_CLIP_NAVIGATION.serializedValue,
                adType = adType,
                adId = id,
                externalId = externalId,
                adView = publisherMetadata,
                location = "clips",
                adPlacement = "Between Clips",
                pageType = "video",
                contentLength = durationMs,
                pageHasAction = hasAction,
                pageActionText = ctaLabel,
                pageActionUrl = ctaLink,
                searchTerm = searchState?.searchQuery,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchState?.filterSettings?.let { settings ->
                    settings.toQueryString()
                },
            )
        )
        // logActivity has already been called, so the record is logged before any pixel lookup or
        // send.
        sendTrackingPixel(eventType, trackingPixels)
    }

    /**
     * No tracking pixels are taken and no openedReason is set; otherwise the fields match the
     * opened event.
     */
    override fun trackAdSkipped(
        id: String?,
        externalId: String?,
        publisherMetadata: View?,
        durationMs: Long?,
        hasAction: Boolean,
        ctaLink: String?,
        ctaLabel: String?,
        adType: String?,
        searchState: SearchInput?
    ) {
        logActivity(
            UserActivity(
                type = UserActivity.EventType.SKIPPED_AD,
                adType = adType,
                adId = id,
                externalId = externalId,
                adView = publisherMetadata,
                location = "clips",
                adPlacement = "Between Clips",
                pageType = "video",
                contentLength = durationMs,
                pageHasAction = hasAction,
                pageActionText = ctaLabel,
                pageActionUrl = ctaLink,
                searchTerm = searchState?.searchQuery,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchState?.filterSettings?.let { settings ->
                    settings.toQueryString()
                },
            )
        )
    }

    /**
     * No trackingPixels parameter is taken, so no FINISHED_AD pixel is sent from here.
     */
    override fun trackAdFinished(
        id: String?,
        externalId: String?,
        publisherMetadata: View?,
        durationMs: Long?,
        hasAction: Boolean,
        ctaLink: String?,
        ctaLabel: String?,
        adType: String?,
        searchState: SearchInput?
    ) {
        val eventType = UserActivity.EventType.FINISHED_AD
        logActivity(
            UserActivity(
                type = eventType,
                adType = adType,
                adId = id,
                externalId = externalId,
                adView = publisherMetadata,
                location = "clips",
                adPlacement = "Between Clips",
                pageType = "video",
                contentLength = durationMs,
                pageHasAction = hasAction,
                pageActionText = ctaLabel,
                pageActionUrl = ctaLink,
                searchTerm = searchState?.searchQuery,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchState?.filterSettings?.let { settings ->
                    settings.toQueryString()
                },
            )
        )
    }

    /**
     * ctaLabel comes before ctaLink here, the reverse of the other three ad events. adView and
     * contentLength are not set, and the viewing time goes to durationViewed as a Float.
     */
    override fun trackAdDismissed(
        id: String?,
        externalId: String?,
        clipsViewed: Int,
        adsViewed: Int,
        hasAction: Boolean,
        ctaLabel: String?,
        ctaLink: String?,
        dismissedReason: String?,
        durationViewed: Float,
        adType: String?,
        searchState: SearchInput?
    ) {
        // Dismissed ads, like skipped ones, send no tracking pixel.
        logActivity(
            UserActivity(
                type = UserActivity.EventType.DISMISSED_AD,
                adType = adType,
                adId = id,
                externalId = externalId,
                location = "clips",
                adPlacement = "Between Clips",
                pageType = "video",
                pageHasAction = hasAction,
                pageActionText = ctaLabel,
                pageActionUrl = ctaLink,
                clipsViewed = clipsViewed,
                dismissedReason = dismissedReason,
                durationViewed = durationViewed,
                searchTerm = searchState?.searchQuery,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchState?.filterSettings?.let { settings ->
                    settings.toQueryString()
                },
            )
        )
    }
}
