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
        val userActivity = UserActivity(
            event = UserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
            clipId = page.id, clipType = page.type.label,
            storiesTitle = story.titles.internal, stories = story.id,
            clipDurationMS = page.duration, storyCategories = categoryNames?.toList(),
            categories = story.categories,
            extra = player
        )
        logActivity(userActivity)
    }
}
