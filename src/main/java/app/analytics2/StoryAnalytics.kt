package app.analytics2

import app.activity.InteractionService
import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.remote.dtos.ReadStatus
import connectivity.InteractionsDaemon
import app.search.SearchFilters
import app.inject.EventBusApi
import storyteller.prefs.PreferenceService
import app.flow.factory.Endpoint
import com.torsano.search.SearchSelection

class StoryAnalytics(
    val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon
) : ActivityLoggerBase(
    preferenceService, delegate, interactionService, interactionsDaemonController
), StoryAnalyticsSink {

    override fun trackPageOpened(
        story: Story,
        storyIndex: Int,
        currentPage: Page,
        currentPageIndex: Int,
        openedReason: OpenedReason,
        categories: List<Category>?,
        playbackMode: PlaybackMode,
        searchState: SearchSelection?
    ) {
        // Unlike the story event, a page event carries the clip duration but no read status.
        val userActivity = UserActivity(
            event = UserActivity.EventType.OPENED_PAGE,
            stories = story.id, storiesTitle = story.titles.internal, storiesSubtitle = story.titles.longDisplay,
            totalPageCount = story.pageCount,
            clipId = currentPage.id, clipType = currentPage.type.label, clipTitle = currentPage.title,
            clipDurationMS = currentPage.duration,
            clipActionType = currentPage.actionType.name,
            clipHasAction = currentPage.hasAction, clipCTA = currentPage.swipeUpText, clipCTAUrl = sanitizeSwipeUrl(currentPage.swipeUpUrl, currentPage),
            clipIndex = storyIndex,
            clipIndexInDeck = currentPageIndex, searchQuery = searchState?.searchFrom,
            searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
            searchFilterString = searchState?.filterSettings?.let { settings ->
                SearchFilters.toQueryString(settings)
            },
            playbackMode = playbackMode.mode, openedReason = openedReason.serializedValue,
            storyCategories = story.categoryNames,
            topCategory = CategoryFinder.findCategory(story, categories),
            categories = story.categories
        )

        logActivity(userActivity)
    }

    override fun trackStoryOpened(
        story: Story,
        storyIndex: Int,
        storyRead: Boolean,
        currentPage: Page,
        currentPageIndex: Int,
        openedReason: OpenedReason,
        playbackMode: PlaybackMode,
        categories: List<Category>?,
        searchState: SearchSelection?
    ) {
        // Unlike the page event, a story event carries a read status but no clip duration. Read
        // status is derived from storyRead: true gives READ, false gives UNREAD.
        val userActivity = UserActivity(
            event = UserActivity.EventType.OPENED_STORY,
            stories = story.id, storiesTitle = story.titles.internal, storiesSubtitle = story.titles.longDisplay,
            totalPageCount = story.pageCount, clipId = currentPage.id, clipType = currentPage.type.label, clipTitle = currentPage.title,
            clipActionType = currentPage.actionType.name,
            clipHasAction = currentPage.hasAction, clipCTA = currentPage.swipeUpText, clipCTAUrl = sanitizeSwipeUrl(currentPage.swipeUpUrl, currentPage),
            readStatus = if (storyRead) ReadStatus.READ.wireName else ReadStatus.UNREAD.wireName, clipIndex = storyIndex,
            clipIndexInDeck = currentPageIndex, searchQuery = searchState?.searchFrom,
            searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
            searchFilterString = searchState?.filterSettings?.let { settings ->
                SearchFilters.toQueryString(settings)
            },
            playbackMode = playbackMode.mode, openedReason = openedReason.serializedValue,
            categories = story.categories, storyCategories = story.categoryNames,
            topCategory = CategoryFinder.findCategory(story, categories),
        )

        logActivity(userActivity)
    }

    /**
     * Follows the same rule as the tracker's version, except that page is non-null here. A null
     * URL stays null, and a share action always drops the URL.
     */
    fun sanitizeSwipeUrl(swipeUpUrl: String?, page: Page): String? {
        if (swipeUpUrl == null) {
            return null
        }
        return if (page.actionType == ActionTypeDto.SHARE) null else swipeUpUrl
    }
}
