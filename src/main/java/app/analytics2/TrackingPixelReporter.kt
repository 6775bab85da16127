/*
 * Fires ad tracking pixels. It builds a TrackingActivity from the pixel whose event type matches
 * and passes it to the inherited interaction service, tagged with the stored user's external id.
 */
package app.analytics2

import com.torsano.domain.entities.TrackingActivity
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.ads.TrackingPixel
import connectivity.InteractionsDaemon
import app.inject.EventBusApi
import app.activity.InteractionService
import storyteller.prefs.PreferenceService
import app.flow.factory.Endpoint

class TrackingPixelReporter(
    override val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon,
) : ActivityLoggerBase(
    preferenceService,
    delegate,
    interactionService,
    interactionsDaemonController,
), AdTracker {

    override fun fireTrackingPixel(eventType: UserActivity.EventType, trackingPixels: List<TrackingPixel>) {
        // Only the first matching pixel is sent. With no match or an empty list, nothing is
        // tracked. If there is no stored user, externalId stays null.
        trackingPixels.firstOrNull { it.eventType == eventType }?.let {
            val trackingActivity = TrackingActivity(type = eventType, trackingPixelUrl = it.url)
            val currentUser = preferenceService.getUser()
            interactionService.track(trackingActivity.copy(externalId = currentUser?.externalId))
        }
    }
}
