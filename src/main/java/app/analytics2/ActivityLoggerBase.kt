package app.analytics2

import app.activity.InteractionService
import app.inject.EventBus
import app.inject.EventBusApi
import app.inject.RecordUserActivity
import com.torsano.domain.entities.UserActivity
import connectivity.InteractionsDaemon
import kotlinx.coroutines.flow.MutableSharedFlow
import storyteller.prefs.PreferenceService

/**
 * Base of the SDK's activity loggers: each activity is queued for the interactions daemon (which
 * is started on first use) and published on the event bus for the host app's delegate.
 */
abstract class ActivityLoggerBase(
    val preferenceService: PreferenceService,
    val delegate: EventBusApi,
    val interactionService: InteractionService,
    val interactionsDaemonController: InteractionsDaemon,
) {

    fun logActivity(activity: UserActivity) {
        interactionsDaemonController.start()
        interactionService.track(activity)
        @Suppress("UNCHECKED_CAST")
        ((delegate as? EventBus)?.events as? MutableSharedFlow<Any>)?.tryEmit(RecordUserActivity(activity))
    }
}
