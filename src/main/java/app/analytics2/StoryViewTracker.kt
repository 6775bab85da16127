/*
 * Turns story-viewer navigation into analytics events. Regular pages and stories go to the
 * StoryAnalyticsSink, while ad pages become UserActivity records for the AdTracker; only opened
 * and finished ads also fire the ad's tracking pixels. onStoryChanged is the main entry point.
 * Given the previous and current PageOpenKey, it decides whether the move stayed within one story
 * and whether it went forward or backward, and it reads the opening reason. It then calls the
 * skip, previous, completed and story-level helpers on the previous key before reporting the newly
 * opened page. Indices and the current ad come from the navigator's data model, and categories and
 * search state are read from the data source and the Endpoint at each call. navigationCount and
 * pageStartTime feed trackDismissed, which also cancels storyChangeJob.
 */
package app.analytics2

import android.view.View
import app.domain.stories.CategoryFinder
import app.flow.factory.Endpoint
import app.flow.factory.StoryNavigator
import app.flow.factory.StorytellerDataSource
import app.pager2.pageDuration
import app.player.PlayerControllerBase
import app.search.toQueryString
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

/**
 * Keeps no copy of story or page data: every method reads indices from storyState and context from
 * dataSource and scope when it runs, so an event reflects the state at call time.
 */
class StoryViewTracker(
    val storiesNavigator: StoryNavigator,
    val analytics: StoryAnalyticsSink,
    val adAnalytics: AdTracker,
    val dataSource: StorytellerDataSource,
    val storytellerPlayer: PlayerControllerBase,
    val scope: Endpoint
) {

    /**
     * Navigator's data model; supplies the story and page indices attached to events, the
     * fully-read flag, and the current story whose active page trackAdCompletion inspects.
     */
    val storyState = storiesNavigator.storiesDataModel
    /**
     * While this is null, trackAdCompletion reports nothing, because its FINISHED_AD event is only
     * ever launched inside this scope.
     */
    var coroutineScope: CoroutineScope? = null


    /**
     * Fixed at LIST and passed unchanged to every StoryAnalyticsSink call.
     */
    val playbackMode: PlaybackMode = PlaybackMode.LIST


    var openedReason = OpenedReason.STORY_LIST_TAPPED

    // holds the view an opened ad is shown in
    val viewFlow = MutableStateFlow<View?>(null)


    var pageFlow: Flow<Pair<PageOpenKey, PageOpenKey>>? = null

    /**
     * lateinit: trackDismissed reads isActive on it, so it must be assigned before any dismissal
     * is tracked, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var storyChangeJob: Job

    /**
     * Compared against System.currentTimeMillis in trackDismissed, so it must be on that clock, in
     * milliseconds.
     */
    var pageStartTime: Long = 0L
    /**
     * Incremented once per onStoryChanged call, moves within one story included, and reported by
     * trackDismissed as navigationCount or, for ads, as pagesViewedCount.
     */
    var navigationCount = 0
    var pendingJob: MutableStateFlow<PageOpenKey>? = null


    /** this should be fired every time the page actually changes
     */
    suspend fun onStoryChanged(pair: Pair<PageOpenKey, PageOpenKey>) {
        // The pair is (previous, current). Skip, previous and completed events describe the
        // previous key, while opened events describe the current one.
        val (previousActiveKey, currentActiveKey) = pair
        val currentStory = currentActiveKey.story
        val currentPosition = currentActiveKey.page
        val reason = currentActiveKey.reason

        // if we are looping
        val loops = previousActiveKey.story == currentStory

        // Indices come from the data model, not the key. For example, moving from story 3 to story
        // 1 gives backwardsStory true, while moving from story 1 to story 3 gives false and counts
        // as a skip.
        val storyNumber = storyState.getStoryNumber(currentStory)
        val previousStoryNumber = storyState.getStoryNumber(previousActiveKey.story)
        val previousPageNumber = storyState.getPageNumber(previousActiveKey.page)
        val currentPageNumber = storyState.getPageNumber(currentPosition)
        // A story can only count as backwards when it differs from the previous one. Within one
        // story, backwards is a drop in page number, e.g. page 2 to page 0 gives true.
        val backwardsStory = storyNumber < previousStoryNumber && !loops
        val backwards = if (loops) currentPageNumber < previousPageNumber else backwardsStory

        navigationCount += 1

        // With STORY_CLIP_NAVIGATION the previous page always counts as completed, whatever the
        // direction. With STORY_LIST_TAPPED the direction decides between previous and skipped.
        // Any other reason sends no page-level event for the previous page.
        when (reason) {

            OpenedReason.STORY_CLIP_NAVIGATION -> trackPageCompleted(previousActiveKey)
            OpenedReason.STORY_LIST_TAPPED -> {

                if (backwards) {
                    trackPreviousPage(previousActiveKey)
                } else {
                    trackSkippedPage(previousActiveKey)

                    // Runs after the skip report. It finds the ad through storyState's current
                    // story, not previousActiveKey, so it only reports if the state's active page
                    // is an ad when this runs; the report itself is launched asynchronously.
                    trackAdCompletion()
                }
            }

            else -> {
            }
        }

        // Story-level events are sent only when the story changed. A move within one story sends
        // none of these and no story-opened event.
        if (!loops) {
            when (reason) {
                OpenedReason.STORY_LIST_TAPPED, OpenedReason.STORY_CLIP_NAVIGATION -> {
                    // Here backwardsStory equals backwards because loops is false. For example,
                    // going from story 2 to story 5 sends trackSkippedStory for story 2.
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

            val (currentStory, currentPosition, reason) = currentActiveKey

            // Ad stories get no trackStoryOpened; their pages are still reported by trackOpened
            // below.
            if (!currentStory.isAd) {
                analytics.trackStoryOpened(
                    story = currentStory,
                    storyIndex = storyNumber,
                    storyRead = storyState.isStoryFullyRead(currentStory),
                    currentPage = currentPosition,
                    currentPageIndex = currentPageNumber,
                    openedReason = reason,
                    playbackMode = playbackMode,
                    categories = dataSource.categories.toList(),
                    searchState = scope.image
                )
            }
        }

        // Sent on every call, moves within one story included. For an ad page this suspends until
        // viewFlow holds a view, so onStoryChanged does not return before then.
        trackOpened(currentActiveKey)

        // Completion fires on arrival at the story's last page, including when stepping back onto
        // it within the same story. last() throws if the story has no page ids.
        if (currentStory.pageIds.last() == currentPosition.id) {
            if (!currentStory.isAd) {
                analytics.trackStoryCompleted(
                    story = currentStory,
                    storyIndex = storyNumber,
                    currentPage = currentPosition,
                    currentPageIndex = currentPageNumber,
                    searchState = scope.image,
                    playbackMode = playbackMode,
                    categories = dataSource.categories.toList()
                )
            }
        }
    }

    /**
     * tracks the opened page, or the opened ad together with the view it is shown in
     */
    suspend fun trackOpened(key: PageOpenKey) {
        // Destructured as story, page and reason, matching the key's story, page and reason fields
        // used in onStoryChanged.
        val (currentStory, currentPosition, reason) = key

        // Branches on the page, not the story: an ad page in any story goes to the ad tracker.
        if (!currentPosition.isAd) {
            val storyNumber = storyState.getStoryNumber(currentStory)
            val pageNumber = storyState.getPageNumber(currentPosition)

            analytics.trackPageOpened(
                story = currentStory,
                storyIndex = storyNumber,
                currentPage = currentPosition,
                currentPageIndex = pageNumber,
                openedReason = reason,
                categories = dataSource.categories.toList(),
                playbackMode = playbackMode,
                searchState = scope.image
            )
        } else {
            val moduleName = "stories"

            val ad = currentPosition
            val searchInput = scope.image

            // adView waits for the first non-null value in viewFlow. If no view is ever published,
            // this coroutine stays suspended and neither the log nor the pixel is sent.
            val e = UserActivity(
                type = UserActivity.EventType.OPENED_AD,
                adView = viewFlow.filterNotNull().first(),
                storyTitle = currentStory.titles.internal,
                adId = ad.adId,
                pageType = ad.type.label,
                contentLength = ad.pageDuration(storytellerPlayer.durationSeconds),
                pageHasAction = ad.hasAction,
                pageActionText = ad.swipeUpText,
                pageActionUrl = ad.swipeUpUrl,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let {
                    it.toQueryString()
                },
                openedReason = reason.serializedValue,
                location = moduleName,
                adPlacement = currentStory.adPlacement.label,
                categories = currentStory.categoryNames,
                currentCategory = CategoryFinder.findCategory(
                    story = currentStory,
                    placementIds = dataSource.categories.toList()
                ),
            )

            // Logs the activity first, then fires the ad's tracking pixels for the same OPENED_AD
            // type.
            adAnalytics.logActivity(
                e
            )

            adAnalytics.fireTrackingPixel(
                eventType = UserActivity.EventType.OPENED_AD,
                trackingPixels = ad.trackingPixels
            )
        }
    }

    /**
     * Takes no key: the ad is whatever page storyState marks as active in its current story at the
     * moment of the call.
     */
    fun trackAdCompletion() {
        // reports the current ad page as completed
        val hiddenAd = storyState.currentStory.value ?: Story.EMPTY
        // Missing story or page data falls back to the EMPTY values, which the check below treats
        // as nothing to report.
        val hiddenPage = storyState.storiesData[hiddenAd.id]?.activePage?.value ?: Page.EMPTY

        // Only an active ad page qualifies; a regular page or no current story makes this a no-op.
        if (hiddenAd != Story.EMPTY && hiddenPage != Page.EMPTY && hiddenPage.isAd) {

            // Story and page are captured before launching, but the search input, player duration
            // and categories are read when the coroutine runs.
            coroutineScope?.let {
                it.launch {
                    val moduleName = "stories"
                    val searchInput = scope.image
                    val e = UserActivity(
                        type = UserActivity.EventType.FINISHED_AD,
                        storyTitle = hiddenAd.titles.internal,
                        adId = hiddenPage.adId,
                        pageType = hiddenPage.type.label,
                        contentLength = hiddenPage.pageDuration(storytellerPlayer.durationSeconds),
                        pageHasAction = hiddenPage.hasAction,
                        pageActionText = hiddenPage.swipeUpText,
                        pageActionUrl = hiddenPage.swipeUpUrl,
                        searchTerm = searchInput?.searchQuery,
                        searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                        searchFilter = searchInput?.filterSettings?.let {
                            it.toQueryString()
                        },
                        location = moduleName,
                        adPlacement = hiddenAd.adPlacement.label,
                        categories = hiddenAd.categoryNames,
                        currentCategory = CategoryFinder.findCategory(
                            story = hiddenAd,
                            placementIds = dataSource.categories.toList()
                        ),
                    )

                    adAnalytics.logActivity(
                        e
                    )

                    // Same log-then-pixel order as the opened event, with FINISHED_AD pixels.
                    adAnalytics.fireTrackingPixel(
                        eventType = UserActivity.EventType.FINISHED_AD,
                        trackingPixels = hiddenPage.trackingPixels
                    )
                }
            }


        }
    }

    /**
     * Regular pages go to the sink with the key's own page. An ad page defers to
     * trackAdCompletion, which ignores the key and uses storyState's current page.
     */
    fun trackPageCompleted(key: PageOpenKey) {
        val (story, position) = key

        if (!position.isAd) {
            analytics.trackPageCompleted(
                story = story,
                storyIndex = storyState.getStoryNumber(story),
                currentPage = position,
                currentPageIndex = storyState.getPageNumber(position),
                categories = dataSource.categories.toList(),
                searchState = scope.image,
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
        // Viewing time is the milliseconds since pageStartTime, as a Float, computed once and
        // shared by the page and ad branches.
        val (story, currentPosition) = key

        // TODO: code duplication page/ad
        val timeSpent = (System.currentTimeMillis() - pageStartTime).toFloat()

        // navigationCount is sent as the running total kept by onStoryChanged, not the count for
        // the current story.
        if (!currentPosition.isAd) {
            analytics.trackDismissed(
                story = story,
                storyIndex = storyState.getStoryNumber(story),
                currentPage = currentPosition,
                currentPageIndex = storyState.getPageNumber(currentPosition),
                navigationCount = navigationCount,
                playbackMode = playbackMode,
                categories = dataSource.categories.toList(),
                searchState = scope.image,
                closedReason = closedReason,
                viewingTime = timeSpent
            )
        } else {
            val moduleName = "stories"
            val searchInput = scope.image

            // dismissed ads are not reported from a search scope
            if (adAnalytics.scope !is SearchScope) {
                adAnalytics.logActivity(
                    UserActivity(
                        type = UserActivity.EventType.DISMISSED_AD,
                        pageType = currentPosition.type.label,
                        pagesViewedCount = navigationCount,
                        pageHasAction = currentPosition.hasAction,
                        pageActionText = currentPosition.swipeUpText,
                        pageActionUrl = currentPosition.swipeUpUrl,
                        searchTerm = searchInput?.searchQuery,
                        searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                        searchFilter = searchInput?.filterSettings?.let {
                            it.toQueryString()
                        },
                        dismissedReason = closedReason,
                        durationViewed = timeSpent,
                        adId = currentPosition.adId,
                        storyTitle = story.titles.internal,
                        location = moduleName,
                        adPlacement = story.adPlacement.label,
                        categories = story.categoryNames,
                        currentCategory = CategoryFinder.findCategory(
                            story = story,
                            placementIds = dataSource.categories.toList()
                        ),
                    )
                )
            }
        }

        // Runs after either branch, including when the ad report is skipped for a search scope.
        if (storyChangeJob.isActive) {
            storyChangeJob.cancel()
        }
    }

    // Share taps on ad pages are not reported.
    fun trackShareInitiated(story: Story, page: Page) {
        if (!page.isAd) {
            // Arguments are positional: story, story index, page, page index, categories, search
            // state, playback mode.
            analytics.trackShareButtonTapped(
                story, storyState.getStoryNumber(story), page, storyState.getPageNumber(page),
                dataSource.categories.toList(), scope.image, playbackMode
            )
        }
    }

    /**
     * A tap on an ad page's action button goes to the ad analytics as AD_ACTION_BUTTON_TAPPED.
     */
    fun trackActionButtonTapped(story: Story, page: Page) {
        // Regular pages go to the sink and return early. Only ad pages reach the activity below,
        // which fires no tracking pixel.
        if (!page.isAd) {
            analytics.trackActionButtonTapped(
                story, storyState.getStoryNumber(story), page, storyState.getPageNumber(page),
                dataSource.categories.toList(), scope.image, playbackMode
            )
            return
        }
        val searchInput = scope.image
        adAnalytics.logActivity(
            UserActivity(
                type = UserActivity.EventType.AD_ACTION_BUTTON_TAPPED,
                pageType = page.type.label,
                pageHasAction = page.hasAction,
                pageActionText = page.swipeUpText,
                pageActionUrl = page.swipeUpUrl,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.toQueryString(),
                adId = page.adId,
                storyTitle = story.titles.internal,
                location = "stories",
                adPlacement = story.adPlacement.label,
                categories = story.categoryNames,
                currentCategory = CategoryFinder.findCategory(story = story, placementIds = dataSource.categories.toList()),
            )
        )
    }

    /**
     * Ad pages produce nothing here. In onStoryChanged the forward list-tap path follows this with
     * trackAdCompletion, which is where an ad being left can be reported.
     */
    fun trackSkippedPage(key: PageOpenKey) {
        val (story, position) = key

        if (position.isAd) {
            return // nothing to do
        }

        analytics.trackSkippedPage(
            story = story,
            storyIndex = storyState.getStoryNumber(story),
            currentPage = position,
            currentPageIndex = storyState.getPageNumber(position),
            categories = dataSource.categories.toList(),
            searchState = scope.image,
            playbackMode = playbackMode
        )
    }

    fun trackPreviousPage(key: PageOpenKey) {
        val (story, position) = key

        // The ad check is on the story, not the page. A regular page in an ad story sends nothing,
        // and an ad page in a regular story is sent to the sink.
        if (!story.isAd) {
            analytics.trackPreviousPage(
                story = story,
                storyIndex = storyState.getStoryNumber(story),
                currentPage = position,
                currentPageIndex = storyState.getPageNumber(position),
                categories = dataSource.categories.toList(),
                searchState = scope.image,
                playbackMode = playbackMode
            )
        }
    }

    fun trackPreviousStory(key: PageOpenKey) {
        val (story, position) = key

        // Checks the story as trackPreviousPage does. For an ad story, the ad completion report
        // runs instead, based on storyState's current page rather than this key.
        if (!story.isAd) {
            analytics.trackPreviousStory(
                story = story,
                storyIndex = storyState.getStoryNumber(story),
                currentPage = position,
                currentPageIndex = storyState.getPageNumber(position),
                categories = dataSource.categories.toList(),
                searchState = scope.image,
                playbackMode = playbackMode
            )
        } else {
            trackAdCompletion()
        }
    }

    fun trackSkippedStory(key: PageOpenKey) {
        val (story, position) = key

        // Unlike trackPreviousStory, this branches on the page. A skipped ad page becomes a
        // SKIPPED_AD activity with no tracking pixel.
        if (!position.isAd) {
            analytics.trackSkippedStory(
                story = story,
                storyIndex = storyState.getStoryNumber(story),
                currentPage = position,
                currentPageIndex = storyState.getPageNumber(position),
                categories = dataSource.categories.toList(),
                searchState = scope.image,
                playbackMode = playbackMode
            )
        } else {
            val moduleName = "stories"
            val searchInput = scope.image

            adAnalytics.logActivity(
                UserActivity(
                    type = UserActivity.EventType.SKIPPED_AD,
                    pageType = position.type.label,
                    pageHasAction = position.hasAction,
                    pageActionText = position.swipeUpText,
                    pageActionUrl = position.swipeUpUrl,
                    searchTerm = searchInput?.searchQuery,
                    searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchInput?.filterSettings?.let {
                        it.toQueryString()
                    },
                    adId = position.adId,
                    storyTitle = story.titles.internal,
                    location = moduleName,
                    adPlacement = story.adPlacement.label,
                    categories = story.categoryNames,
                    currentCategory = CategoryFinder.findCategory(
                        story = story,
                        placementIds = dataSource.categories.toList()
                    ),
                )
            )
        }
    }


}
