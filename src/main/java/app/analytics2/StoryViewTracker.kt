package app.analytics2

import android.view.View
import app.domain.stories.CategoryFinder
import app.flow.factory.Endpoint
import app.flow.factory.StoryNavigator
import app.flow.factory.StorytellerDataSource
import app.pager2.PageDurations
import app.player.PlayerControllerBase
import app.search.SearchFilters
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.scope.SearchScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import sn.MutableProgressState

/**
 * Turns page and story transitions into analytics events. Regular pages go to analytics; ad pages
 * go to adAnalytics, and opened and completed ads also fire their tracking pixels.
 */
class StoryViewTracker(
    val storiesNavigator: StoryNavigator,
    val analytics: AnalyticsSink,
    val adAnalytics: AdTracker,
    val dataSource: StorytellerDataSource,
    val storytellerPlayer: PlayerControllerBase,
    val scope: Endpoint
) {

    val storyState = storiesNavigator.storiesDataModel
    var coroutineScope: CoroutineScope? = null


    /**
     * Every event from this tracker reports LIST as its playback mode.
     */
    val playbackMode: PlaybackMode = PlaybackMode.LIST


    var openedReason = OpenedReason.STORY_LIST_TAPPED

    // holds the view an opened ad is shown in
    val viewFlow = MutableStateFlow<View?>(null)


    var pageFlow: Flow<PageOpenKey>? = null

    lateinit var storyChangeJob: Job

    var pageStartTime: Long = 0L
    /**
     * Counts every transition handled by onStoryChanged, including ones within the same story, and
     * is sent with dismissal events.
     */
    var navigationCount = 0
    var pendingJob: MutableProgressState? = null


    /** this should be fired every time the page actually changes
     */
    suspend fun onStoryChanged(pair: Pair<PageOpenKey, PageOpenKey>) {
        // The first key is the page being left and the second is the page now shown.
        val (previousActiveKey, currentActiveKey) = pair
        val currentStory = currentActiveKey.story
        val currentPosition = currentActiveKey.page
        val reason = currentActiveKey.reason

        // if we are looping
        val loops = previousActiveKey.story == currentStory

        val storyNumber = storyState.getStoryNumber(currentStory)
        val previousStoryNumber = storyState.getStoryNumber(previousActiveKey.story)
        val previousPageNumber = storyState.getPageNumber(previousActiveKey.page)
        val currentPageNumber = storyState.getPageNumber(currentPosition)
        // A story can only count as backwards when it differs from the previous one. Backwards
        // also covers a drop in page number, e.g. page 2 to page 0 gives true.
        val backwardsStory = storyNumber < previousStoryNumber && !loops
        val backwards = currentPageNumber < previousPageNumber || backwardsStory

        // Counted before any event is sent, so events in this call already see the new count.
        navigationCount += 1

        // Only swipe and tap transitions report the page being left. Other reasons skip straight
        // to the story-level checks.
        when (reason) {

            OpenedReason.STORY_LIST_SWIPED -> trackPageCompleted(previousActiveKey)
            OpenedReason.STORY_LIST_TAPPED -> {

                if (backwards) {
                    trackPreviousPage(previousActiveKey)
                } else {
                    trackSkippedPage(previousActiveKey)

                    // This reads the navigator's current story and page, not previousActiveKey,
                    // and reports only if that page is an ad.
                    trackAdCompletion()
                }
            }

            else -> {
            }
        }

        // Story-level events fire only when the story actually changed, so loops within one story
        // report pages only.
        if (!loops) {
            when (reason) {
                OpenedReason.STORY_LIST_TAPPED, OpenedReason.SWIPED_UP -> {
                    if (backwardsStory) {
                        trackPreviousStory(previousActiveKey)
                    } else {
                        trackSkippedStory(previousActiveKey)
                    }
                }

                else -> {
                }
            }

            // only track this if it is different

            @Suppress("NAME_SHADOWING") // we want to shadow current page position
            val (currentStory, currentPosition, reason) = currentActiveKey

            // Ad stories never reach the regular analytics sink.
            if (!currentStory.isAd()) {
                analytics.trackStoryOpened(
                    story = currentStory,
                    storyNumber = storyNumber,
                    isRepeat = storyState.isStoryFullyRead(currentStory),
                    page = currentPosition,
                    pageNumber = currentPageNumber,
                    reason = reason,
                    playbackMode = playbackMode,
                    dataCategories = dataSource.categories.toList(),
                    searchInput = scope.searchInput
                )
            }
        }

        // Runs for every transition, including ones within the same story. For an ad page it
        // suspends until viewFlow holds a view.
        trackOpened(currentActiveKey)

        // Showing the last page counts as completing the story. pageIds must be non-empty, because
        // last() throws on an empty list.
        if (currentStory.pageIds.last() == currentPosition.id) {
            if (!currentStory.isAd()) {
                analytics.trackStoryCompleted(
                    story = currentStory,
                    storyNumber = storyNumber,
                    page = currentPosition,
                    pageNumber = currentPageNumber,
                    searchInput = scope.searchInput,
                    playbackMode = playbackMode,
                    dataCategories = dataSource.categories.toList()
                )
            }
        }
    }

    /**
     * tracks the opened page, or the opened ad together with the view it is shown in
     */
    suspend fun trackOpened(key: PageOpenKey) {
        val (currentStory, currentPosition, reason) = key

        if (!currentPosition.isAd()) {
            val storyNumber = storyState.getStoryNumber(currentStory)
            val pageNumber = storyState.getPageNumber(currentPosition)

            analytics.trackPageOpened(
                story = currentStory,
                storyNumber = storyNumber,
                page = currentPosition,
                pageNumber = pageNumber,
                openedReason = reason,
                dataCategories = dataSource.categories.toList(),
                playbackMode = playbackMode,
                searchInput = scope.searchInput
            )
        } else {
            val moduleName = "stories"

            val ad = currentPosition
            val searchInput = scope.searchInput

            // The story's internal title is reported as the ad's internal id.
            val e = UserActivity(
                event = UserActivity.EventType.OPENED_AD,
                view = viewFlow.filterNotNull().first(),
                adInternalId = currentStory.titles.internal,
                adId = ad.adId,
                pageType = ad.type.label,
                duration = PageDurations.pageDuration(
                    page = ad,
                    playerDuration = storytellerPlayer.durationMillis
                ),
                hasAction = ad.hasAction,
                swipeUpText = ad.swipeUpText,
                swipeUpUrl = ad.swipeUpUrl,
                searchQuery = searchInput?.searchQuery,
                sortType = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilters = searchInput?.filterSettings?.let {
                    // Filters are serialised only when the search input carries filter settings;
                    // otherwise the field stays null.
                    SearchFilters.toQueryString(it)
                },
                reason = reason.serializedValue,
                moduleName = moduleName,
                adPlacement = currentStory.adPlacement.label,
                categories = currentStory.categoryNames,
                category = CategoryFinder.findCategory(
                    story = currentStory,
                    categories = dataSource.categories.toList()
                ),
            )

            // The event is reported before the tracking pixels are fired.
            adAnalytics.report(
                e
            )

            adAnalytics.fireTrackingPixel(
                event = UserActivity.EventType.OPENED_AD,
                trackingPixels = ad.trackingPixels
            )
        }
    }

    /**
     * Not suspending, so the report runs in coroutineScope. When coroutineScope is null, no
     * completion is reported.
     */
    fun trackAdCompletion() {
        // reports the current ad page as completed
        val hiddenAd = storyState.currentStory.value ?: Story.EMPTY
        // Null state values are replaced by the EMPTY sentinels so that the check below can reject
        // both cases.
        val hiddenPage = storyState.storyStateFlow.value ?: Page.EMPTY

        // The story and page are captured before launching, so later navigation does not change
        // what is reported.
        if (hiddenAd != Story.EMPTY && hiddenPage != Page.EMPTY && hiddenPage.isAd()) {

            coroutineScope?.let {
                launch(it) {
                    val moduleName = "stories"
                    val searchInput = scope.searchInput
                    val e = UserActivity(
                        event = UserActivity.EventType.COMPLETED_AD,
                        adInternalId = hiddenAd.titles.internal,
                        adId = hiddenPage.adId,
                        pageType = hiddenPage.type.label,
                        duration = PageDurations.pageDuration(
                            page = hiddenPage,
                            playerDuration = storytellerPlayer.durationMillis
                        ),
                        hasAction = hiddenPage.hasAction,
                        swipeUpText = hiddenPage.swipeUpText,
                        swipeUpUrl = hiddenPage.swipeUpUrl,
                        searchQuery = searchInput?.searchQuery,
                        sortType = searchInput?.filterSettings?.sortOrder?.serializedValue,
                        searchFilters = searchInput?.filterSettings?.let {
                            SearchFilters.toQueryString(it)
                        },
                        moduleName = moduleName,
                        adPlacement = hiddenAd.adPlacement.label,
                        categories = hiddenAd.categoryNames,
                        category = CategoryFinder.findCategory(
                            story = hiddenAd,
                            categories = dataSource.categories.toList()
                        ),
                    )

                    adAnalytics.report(
                        e
                    )

                    adAnalytics.fireTrackingPixel(
                        event = UserActivity.EventType.COMPLETED_AD,
                        trackingPixels = hiddenPage.trackingPixels
                    )
                }
            }


        }
    }

    /**
     * Regular pages use the given key. Ad pages fall back to trackAdCompletion, which reads the
     * navigator's current state instead.
     */
    fun trackPageCompleted(key: PageOpenKey) {
        val (story, position) = key

        if (!position.isAd()) {
            analytics.trackPageCompleted(
                story = story,
                storyNumber = storyState.getStoryNumber(story),
                page = position,
                pageNumber = storyState.getPageNumber(position),
                dataCategories = dataSource.categories.toList(),
                searchInput = scope.searchInput,
                playbackMode = playbackMode
            )
        } else {
            trackAdCompletion()
        }
    }

    fun trackDismissed(
        key: PageOpenKey,
        closedReason: String
    ) {
        val (story, currentPosition) = key

        // TODO: code duplication page/ad
        val timeSpent = (System.currentTimeMillis() - pageStartTime).toFloat()

        if (!currentPosition.isAd()) {
            analytics.trackDismissed(
                story = story,
                storyNumber = storyState.getStoryNumber(story),
                page = currentPosition,
                pageNumber = storyState.getPageNumber(currentPosition),
                navigationCount = navigationCount,
                playbackMode = playbackMode,
                dataCategories = dataSource.categories.toList(),
                searchInput = scope.searchInput,
                closedReason = closedReason,
                viewingTime = timeSpent
            )
        } else {
            val moduleName = "stories"
            val searchInput = scope.searchInput

            // dismissed ads are not reported from a search scope
            if (adAnalytics.scope !is SearchScope) {
                adAnalytics.report(
                    UserActivity(
                        event = UserActivity.EventType.DISMISSED_AD,
                        pageType = currentPosition.type.label,
                        navigationCount = navigationCount,
                        hasAction = currentPosition.hasAction,
                        swipeUpText = currentPosition.swipeUpText,
                        swipeUpUrl = currentPosition.swipeUpUrl,
                        searchQuery = searchInput?.searchQuery,
                        sortType = searchInput?.filterSettings?.sortOrder?.serializedValue,
                        searchFilters = searchInput?.filterSettings?.let {
                            SearchFilters.toQueryString(it)
                        },
                        exitMethod = closedReason,
                        viewingTime = timeSpent,
                        adId = currentPosition.adId,
                        adInternalId = story.titles.internal,
                        moduleName = moduleName,
                        adPlacement = story.adPlacement.label,
                        categories = story.categoryNames,
                        category = CategoryFinder.findCategory(
                            story = story,
                            categories = dataSource.categories.toList()
                        ),
                    )
                )
            }
        }

        // storyChangeJob is lateinit, so it must be assigned before a dismissal is tracked, or
        // reading it throws.
        if (storyChangeJob.isActive) {
            storyChangeJob.cancel()
        }
    }

    /**
     * An ad page skipped by tapping gets no event here. Skipped ads are reported from
     * trackSkippedStory.
     */
    fun trackSkippedPage(key: PageOpenKey) {
        val (story, position) = key

        if (position.isAd()) {
            return // nothing to do
        }

        analytics.trackSkippedPage(
            story = story,
            storyNumber = storyState.getStoryNumber(story),
            page = position,
            pageNumber = storyState.getPageNumber(position),
            dataCategories = dataSource.categories.toList(),
            searchInput = scope.searchInput,
            playbackMode = playbackMode
        )
    }

    fun trackPreviousPage(key: PageOpenKey) {
        val (story, position) = key

        // The check is on the story, so going back within an ad story reports nothing.
        if (!story.isAd()) {
            analytics.trackPreviousPage(
                story = story,
                storyNumber = storyState.getStoryNumber(story),
                page = position,
                pageNumber = storyState.getPageNumber(position),
                dataCategories = dataSource.categories.toList(),
                searchInput = scope.searchInput,
                playbackMode = playbackMode
            )
        }
    }

    fun trackPreviousStory(key: PageOpenKey) {
        val (story, position) = key

        // Leaving an ad story backwards reports it as a completed ad rather than as a previous
        // story.
        if (!story.isAd()) {
            analytics.trackPreviousStory(
                story = story,
                storyNumber = storyState.getStoryNumber(story),
                page = position,
                pageNumber = storyState.getPageNumber(position),
                dataCategories = dataSource.categories.toList(),
                searchInput = scope.searchInput,
                playbackMode = playbackMode
            )
        } else {
            trackAdCompletion()
        }
    }

    fun trackSkippedStory(key: PageOpenKey) {
        val (story, position) = key

        // A skipped ad page is reported as SKIPPED_AD, and unlike opened and completed ads no
        // tracking pixel is fired.
        if (!position.isAd()) {
            analytics.trackSkippedStory(
                story = story,
                storyNumber = storyState.getStoryNumber(story),
                page = position,
                pageNumber = storyState.getPageNumber(position),
                dataCategories = dataSource.categories.toList(),
                searchInput = scope.searchInput,
                playbackMode = playbackMode
            )
        } else {
            val moduleName = "stories"
            val searchInput = scope.searchInput

            adAnalytics.report(
                UserActivity(
                    event = UserActivity.EventType.SKIPPED_AD,
                    pageType = position.type.label,
                    hasAction = position.hasAction,
                    swipeUpText = position.swipeUpText,
                    swipeUpUrl = position.swipeUpUrl,
                    searchQuery = searchInput?.searchQuery,
                    sortType = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilters = searchInput?.filterSettings?.let {
                        SearchFilters.toQueryString(
                            it
                        )
                    },
                    adId = position.adId,
                    adInternalId = story.titles.internal,
                    moduleName = moduleName,
                    adPlacement = story.adPlacement.label,
                    categories = story.categoryNames,
                    category = CategoryFinder.findCategory(
                        story = story,
                        categories = dataSource.categories.toList()
                    ),
                )
            )
        }
    }


}
