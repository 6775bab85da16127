/*
 * Implements ActivityTracker on top of ActivityLoggerBase, adding only the rule that filters a
 * page's swipe-up URL.
 */
package app.analytics2

import app.activity.InteractionService
import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.ActionTypeDto
import connectivity.InteractionsDaemon
import app.inject.EventBusApi
import storyteller.prefs.PreferenceService

class AnalyticsTracker(
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon
) : ActivityLoggerBase(
    preferenceService, delegate, interactionService, interactionsDaemonController
), ActivityTracker {

    // Share actions report no swipe-up URL.
    override fun sanitizeSwipeUrl(swipeUpUrl: String?, page: Page?): String? {
        if (swipeUpUrl == null) return null
        // A null page keeps the URL, because a null actionType never equals SHARE. Example: url
        // "u" with page null returns "u".
        return if (page?.actionType == ActionTypeDto.SHARE) null else swipeUpUrl
    }
}
