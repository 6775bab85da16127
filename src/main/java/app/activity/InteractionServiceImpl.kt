package app.activity

import activity.ActivityItem
import com.torsano.domain.entities.TrackingActivity
import com.torsano.domain.entities.UserActivity
import java.util.concurrent.LinkedBlockingDeque

/**
 * Keeps its queues and session in [interactionState]: user activities wait in the pending queue
 * and tracking pixels in the other, until InteractionsDaemon takes them.
 */
class InteractionServiceImpl(val interactionState: InteractionState) : InteractionService {

    val state: InteractionState get() = interactionState

    @Suppress("UNCHECKED_CAST")
    val interactionQueue: LinkedBlockingDeque<UserActivity> =
        interactionState.pendingEvents as LinkedBlockingDeque<UserActivity>

    @Suppress("UNCHECKED_CAST")
    internal val pixelQueue: LinkedBlockingDeque<TrackingActivity> =
        interactionState.retryEvents as LinkedBlockingDeque<TrackingActivity>

    override fun track(activity: ActivityItem) {
        when (activity) {
            is UserActivity -> interactionQueue.add(activity)
            is TrackingActivity -> pixelQueue.add(activity)
        }
    }

    internal fun sendTrackingActivity(activity: TrackingActivity) {
        pixelQueue.add(activity)
    }

    override fun incrementPageCount() {
        val session = interactionState.session
        interactionState.session = session.copy(pageCount = session.pageCount + 1)
    }

    /** Drops the interactions not sent yet, as when another user signs in. */
    fun clearInteractions() {
        interactionQueue.clear()
    }
}
