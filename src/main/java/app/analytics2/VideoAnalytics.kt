/*
 * Logs one event, a change of the current video player on a page, as a UserActivity through
 * logActivity from ActivityLoggerBase.
 */
package app.analytics2

import app.activity.InteractionService
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import connectivity.InteractionsDaemon
import app.inject.EventBusApi
import storyteller.prefs.PreferenceService

class VideoAnalytics(
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon
) : ActivityLoggerBase(
    preferenceService,
    delegate,
    interactionService,
    interactionsDaemonController
), ScreenState {

    fun trackVideoPlayerChanged(
        page: Page,
        story: Story,
        categoryNames: List<String>?,
        player: Map<String, Any>
    ) {
        // The record carries page and story identity, duration and categories, but no index,
        // search or swipe-up fields. toList copies categoryNames, a null list stays null, and the
        // player map is passed as is.
        val userActivity = UserActivity(
            type = UserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
            pageId = page.id, pageType = page.type.label,
            storyTitle = story.titles.internal, storyId = story.id,
            contentLength = page.duration.toLong(), categories = categoryNames?.toList(),
            categoryDetails = story.categories,
            player = player
        )
        logActivity(userActivity)
    }
}
