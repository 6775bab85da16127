package app.analytics2

import app.flow.factory.Endpoint
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.ads.TrackingPixel

/**
 * Reports ad activities of a scope and fires the ads' tracking pixels.
 */
interface AdTracker {

    val scope: Endpoint

    fun logActivity(activity: UserActivity)

    fun fireTrackingPixel(eventType: UserActivity.EventType, trackingPixels: List<TrackingPixel>)
}
