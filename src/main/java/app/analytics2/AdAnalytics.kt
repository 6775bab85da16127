package app.analytics2

import app.activity.InteractionService
import app.activity.InteractionServiceImpl
import android.view.View
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.TrackingActivity
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.ads.TrackingPixel
import connectivity.InteractionsDaemon
import app.search.SearchFilters
import app.inject.EventBusApi
import storyteller.prefs.PreferenceService
import prefs.PreferenceStore
import app.flow.factory.Endpoint
import com.torsano.search.SearchSelection

class AdAnalytics(
    val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon
) : ActivityLoggerBase(
    preferenceService, delegate, interactionService, interactionsDaemonController
), AdAnalytics2 {

    // Sends the first pixel registered for this event, tagged with the current user's external id.
    fun sendTrackingPixel(eventType: UserActivity.EventType, trackingPixels: List<TrackingPixel>) {
        // Only the first pixel whose eventType matches is used. Later duplicates are ignored, and
        // an empty or non-matching list sends nothing.
        val trackingPixel = trackingPixels.find { trackingPixel ->
            trackingPixel.eventType == eventType
        }
        if (trackingPixel != null) {
            // This first activity only supplies the type, tracking id and URL. It is rebuilt below
            // so the user id can be added.
            val activity = TrackingActivity(eventType, trackingPixel.url)

            // The casts assume preferenceService is a PreferenceStore and interactionService an
            // InteractionServiceImpl; any other implementation throws ClassCastException here.
            // With no stored user, userId is null and the pixel is still sent.
            val userId = (preferenceService as PreferenceStore).peekUser()?.externalId
            val activityToSend = TrackingActivity(
                type = activity.type,
                userId = userId,
                trackingId = activity.trackingId,
                trackingPixelUrl = activity.trackingPixelUrl,
            )
            (interactionService as InteractionServiceImpl).sendTrackingActivity(activityToSend)
        }
    }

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
        searchState: SearchSelection?
    ) {
        val eventType = UserActivity.EventType.OPENED_AD

        logActivity(
            UserActivity(
                event = eventType,
                openedReason = OpenedReason.STORY_CLIP_NAVIGATION.serializedValue,
                nextContentType = adType,
                adId = id,
                externalAdId = externalId,
                adView = publisherMetadata,
                adPlacementType = "clips",
                adPlacement = "Between Clips",
                clipType = "video",
                clipDurationMS = durationMs,
                clipIsInteractive = hasAction,
                adCtaLabel = ctaLabel,
                adCtaUrl = ctaLink,
                searchQuery = searchState?.searchFrom,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilterString = searchState?.filterSettings?.let { settings ->
                    SearchFilters.toQueryString(settings)
                },
            )
        )
        // The event is logged before the pixel is sent. Of the three ad events, only an opened ad
        // sends a pixel.
        sendTrackingPixel(eventType, trackingPixels)
    }

    override fun trackAdSkipped(
        id: String?,
        externalId: String?,
        publisherMetadata: View?,
        durationMs: Long?,
        hasAction: Boolean,
        ctaLink: String?,
        ctaLabel: String?,
        adType: String?,
        searchState: SearchSelection?
    ) {
        // Skipped ads carry no opened reason and send no tracking pixel.
        logActivity(
            UserActivity(
                event = UserActivity.EventType.SKIPPED_AD,
                nextContentType = adType,
                adId = id,
                externalAdId = externalId,
                adView = publisherMetadata,
                adPlacementType = "clips",
                adPlacement = "Between Clips",
                clipType = "video",
                clipDurationMS = durationMs,
                clipIsInteractive = hasAction,
                adCtaLabel = ctaLabel,
                adCtaUrl = ctaLink,
                searchQuery = searchState?.searchFrom,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilterString = searchState?.filterSettings?.let { settings ->
                    SearchFilters.toQueryString(settings)
                },
            )
        )
    }

    override fun trackAdFinished(
        id: String?,
        externalId: String?,
        publisherMetadata: View?,
        durationMs: Long?,
        hasAction: Boolean,
        ctaLink: String?,
        ctaLabel: String?,
        adType: String?,
        searchState: SearchSelection?
    ) {
        // Finished ads, like skipped ones, log the event but send no tracking pixel.
        val eventType = UserActivity.EventType.FINISHED_AD
        logActivity(
            UserActivity(
                event = eventType,
                nextContentType = adType,
                adId = id,
                externalAdId = externalId,
                adView = publisherMetadata,
                adPlacementType = "clips",
                adPlacement = "Between Clips",
                clipType = "video",
                clipDurationMS = durationMs,
                clipIsInteractive = hasAction,
                adCtaLabel = ctaLabel,
                adCtaUrl = ctaLink,
                searchQuery = searchState?.searchFrom,
                searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
                searchFilterString = searchState?.filterSettings?.let { settings ->
                    SearchFilters.toQueryString(settings)
                },
            )
        )
    }
}
