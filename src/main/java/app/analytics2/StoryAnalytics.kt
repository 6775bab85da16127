/*
 * Turns story-viewer events into UserActivity records and passes each one to logActivity from
 * ActivityLoggerBase. The two opened events build their records inline because they add
 * openedReason; trackPageOpened also sends the page duration, and trackStoryOpened the read
 * status. Every other event goes through pageActivity, and trackDismissed adds counts on a copy.
 * Each record filters the page's swipe-up URL through sanitizeSwipeUrl and copies the search
 * query, sort and filter when a SearchInput is given. The class has no mutable fields of its own,
 * so calls may come in any order.
 */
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
import app.search.toQueryString
import app.inject.EventBusApi
import storyteller.prefs.PreferenceService
import app.flow.factory.Endpoint
import com.torsano.search.SearchInput

/**
 * Apart from scope, the constructor arguments go only to ActivityLoggerBase.
 */
class StoryAnalytics(
    val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon
) : ActivityLoggerBase(
    preferenceService, delegate, interactionService, interactionsDaemonController
), StoryAnalyticsSink, PlaybackSource {

    /**
     * The only story event here that sends contentLength, which is currentPage.duration converted
     * with toLong.
     */
    override fun trackPageOpened(
        story: Story,
        storyIndex: Int,
        currentPage: Page,
        currentPageIndex: Int,
        openedReason: OpenedReason,
        categories: List<String>?,
        playbackMode: PlaybackMode,
        searchState: SearchInput?
    ) {
        // currentCategory comes from CategoryFinder.findCategory with the caller's categories
        // list, while categories and categoryDetails come from the story itself, so the two can
        // differ.
        val userActivity = UserActivity(
            type = UserActivity.EventType.OPENED_PAGE,
            storyId = story.id, storyTitle = story.titles.internal, storyDisplayTitle = story.titles.longDisplay,
            storyPageCount = story.pageCount,
            pageId = currentPage.id, pageType = currentPage.type.label, pageTitle = currentPage.title,
            contentLength = currentPage.duration.toLong(),
            pageActionType = currentPage.actionType.name,
            pageHasAction = currentPage.hasAction, pageActionText = currentPage.swipeUpText, pageActionUrl = sanitizeSwipeUrl(currentPage.swipeUpUrl, currentPage),
            storyIndex = storyIndex,
            pageIndex = currentPageIndex, searchTerm = searchState?.searchQuery,
            searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
            searchFilter = searchState?.filterSettings?.let { settings ->
                settings.toQueryString()
            },
            storyPlaybackMode = playbackMode.mode, openedReason = openedReason.serializedValue,
            categories = story.categoryNames,
            currentCategory = CategoryFinder.findCategory(story, categories),
            categoryDetails = story.categories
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
        categories: List<String>?,
        searchState: SearchInput?
    ) {
        // storyReadStatus is READ's wire name when storyRead is true and UNREAD's otherwise; no
        // contentLength is sent for a story open.
        val userActivity = UserActivity(
            type = UserActivity.EventType.OPENED_STORY,
            storyId = story.id, storyTitle = story.titles.internal, storyDisplayTitle = story.titles.longDisplay,
            storyPageCount = story.pageCount, pageId = currentPage.id, pageType = currentPage.type.label, pageTitle = currentPage.title,
            pageActionType = currentPage.actionType.name,
            pageHasAction = currentPage.hasAction, pageActionText = currentPage.swipeUpText, pageActionUrl = sanitizeSwipeUrl(currentPage.swipeUpUrl, currentPage),
            storyReadStatus = if (storyRead) ReadStatus.READ.wireName else ReadStatus.UNREAD.wireName, storyIndex = storyIndex,
            pageIndex = currentPageIndex, searchTerm = searchState?.searchQuery,
            searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
            searchFilter = searchState?.filterSettings?.let { settings ->
                settings.toQueryString()
            },
            storyPlaybackMode = playbackMode.mode, openedReason = openedReason.serializedValue,
            categoryDetails = story.categories, categories = story.categoryNames,
            currentCategory = CategoryFinder.findCategory(story, categories),
        )

        logActivity(userActivity)
    }

    /**
     * Each expression-bodied override returns what logActivity returns. This one takes
     * searchState, playbackMode, categories in that order, while the other page events take
     * categories, searchState, playbackMode. pageActivity always receives them as playbackMode,
     * categories, searchState.
     */
    override fun trackStoryCompleted(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, searchState: SearchInput?, playbackMode: PlaybackMode, categories: List<String>?) =
        logActivity(pageActivity(UserActivity.EventType.COMPLETED_STORY, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    /**
     * The completed, skipped and previous events differ only in the EventType given to
     * pageActivity. None of them sets openedReason, contentLength or storyReadStatus.
     */
    override fun trackPageCompleted(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.COMPLETED_PAGE, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    override fun trackSkippedPage(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.SKIPPED_PAGE, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    override fun trackPreviousPage(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.PREVIOUS_PAGE, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    override fun trackPreviousStory(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.PREVIOUS_STORY, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    override fun trackSkippedStory(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.SKIPPED_STORY, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    /**
     * A tap on a page whose action type is SHARE logs a null pageActionUrl, because pageActivity
     * passes the URL through sanitizeSwipeUrl.
     */
    override fun trackShareButtonTapped(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.SHARE_BUTTON_TAPPED, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    override fun trackActionButtonTapped(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode) =
        logActivity(pageActivity(UserActivity.EventType.ACTION_BUTTON_TAPPED, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState))

    /**
     * pageActivity builds the shared fields first, then copy adds navigationCount as
     * pagesViewedCount, closedReason as dismissedReason and viewingTime as durationViewed.
     */
    override fun trackDismissed(
        story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, navigationCount: Int, playbackMode: PlaybackMode,
        categories: List<String>?, searchState: SearchInput?, closedReason: String, viewingTime: Float
    ) = logActivity(
        pageActivity(UserActivity.EventType.DISMISSED_STORY, story, storyIndex, currentPage, currentPageIndex, playbackMode, categories, searchState)
            .copy(pagesViewedCount = navigationCount, dismissedReason = closedReason, durationViewed = viewingTime)
    )

    // The story and page fields shared by the events above.
    private fun pageActivity(
        type: UserActivity.EventType, story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int,
        playbackMode: PlaybackMode, categories: List<String>?, searchState: SearchInput?
    ) = UserActivity(
        type = type,
        storyId = story.id, storyTitle = story.titles.internal, storyDisplayTitle = story.titles.longDisplay,
        storyPageCount = story.pageCount, storyIndex = storyIndex,
        pageId = currentPage.id, pageType = currentPage.type.label, pageTitle = currentPage.title, pageIndex = currentPageIndex,
        pageActionType = currentPage.actionType.name, pageHasAction = currentPage.hasAction,
        pageActionText = currentPage.swipeUpText, pageActionUrl = sanitizeSwipeUrl(currentPage.swipeUpUrl, currentPage),
        searchTerm = searchState?.searchQuery,
        searchSort = searchState?.filterSettings?.sortOrder?.serializedValue,
        searchFilter = searchState?.filterSettings?.let { settings -> settings.toQueryString() },
        storyPlaybackMode = playbackMode.mode,
        categories = story.categoryNames, categoryDetails = story.categories,
        currentCategory = CategoryFinder.findCategory(story, categories),
    )

    /**
     * Declared without override and with a non-null Page. It applies the rule every record in this
     * class uses for pageActionUrl.
     */
    fun sanitizeSwipeUrl(swipeUpUrl: String?, page: Page): String? {
        // A missing URL stays null whatever the action type.
        if (swipeUpUrl == null) {
            return null
        }
        // Example: a SHARE page with url "u" gives null, and any other action type returns "u"
        // unchanged.
        return if (page.actionType == ActionTypeDto.SHARE) null else swipeUpUrl
    }
}
