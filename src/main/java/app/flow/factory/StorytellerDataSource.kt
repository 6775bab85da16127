/*
 * Drives one stories feed: it loads stories in the background, works out which story and page to
 * open, rebuilds the visible story list, starts ad collection and launches the pager. Loading runs
 * in a lazily created scope whose context is also given to the ads coordinator and reused by the
 * event-forwarding scope. loadJob and eventsJob are each replaced rather than stacked, so the job
 * they replace is cancelled. showStories and openPager share a core order: resolve the ids from
 * the current state, start ads, enter the story, then launch the pager. If resolution fails, they
 * report ContentNotFoundError and do none of the later steps.
 */
package app.flow.factory

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.launch

import android.app.Activity
import android.content.Context
import android.view.View
import ads.PageAdsConfig
import ads.PagesWithAdsMerger
import ads.ShouldRequestAdForPageUseCase
import ads.ShouldRequestAdForStoryUseCase
import ads.StoriesWithAdsMerger
import ads.StoryAdsConfig
import app.inject.ClipsSessionProvider
import app.inject.ContentNotFoundNotifier
import app.inject.BaseHolder
import app.inject.EventBus
import app.inject.PagerActivityEvent
import app.inject.Reporter
import app.inject.EventBusApi
import app.inject.FeedEvents
import app.stories.ContentStatusRepository
import app.stories.StoryLoader
import app.transition.ReturnViewSync
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.PlaybackMode
import com.torsano.logging.LoggingService
import com.torsano.scope.reloadThenRun
import com.torsano.search.SearchInput
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import app.pager.StoryPagerLauncher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import theme2.ThemeHolder

class StorytellerDataSource(
    val storyRepoDelegate: FeedEvents,
    val interactionRepoDelegate: EventBusApi,
    val storyPagerActivityDelegate: ClipsSessionProvider,
    internal val statusRepo: ContentStatusRepository,
    internal val loggingService: LoggingService,
    internal val storyService: StoryLoader,
    internal val themeHolder: ThemeHolder,
    val storiesDataModel: StoriesStateHolder,
    val storiesNavigator: StoryNavigator,
    val scope: Endpoint,
    val loadAdsBetweenPagesUseCase: PageAdsConfig,
    val loadAdsBetweenStoriesUseCase: StoryAdsConfig,
    val updateStoriesWithAdsUseCase: StoriesWithAdsMerger,
    val updatePagesWithAdsUseCase: PagesWithAdsMerger,
    val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
    val shouldRequestAdForPageUseCase: ShouldRequestAdForPageUseCase
) {

    /**
     * This one instance is passed to every pager launch, and its scroll position appears in
     * toString.
     */
    val scrollState = ReturnViewSync()
    internal var categories: List<String> = listOf()
        private set
    internal var searchInput: SearchInput? = null
    internal var adsEnabled = false

    val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    val defaultDispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    internal var initialized = true

    /**
     * With default arguments this flow has no replay and no buffer. An emit suspends until every
     * current subscriber has taken the value, and a value sent when nobody subscribes is dropped.
     */
    internal val eventChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit> = kotlinx.coroutines.flow.MutableSharedFlow()

    /**
     * The scope is only created when dataSourceScope is first read. Its context holds just a plain
     * Job, so coroutines launched in it run on Dispatchers.Default unless they choose another
     * dispatcher.
     */
    private val dataSourceScopeLazy = lazy {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Job())
    }
    /**
     * The coordinator is built the first time showStories or openPager starts ad collection, and
     * every later call reuses it with the categories current at that call.
     */
    private val adsControllerLazy: Lazy<StoriesAdsCoordinator> = lazy {
        StoriesAdsCoordinator(
            parentContext = dataSourceScope.coroutineContext,
            main = defaultDispatcher,
            storiesDataModel = storiesDataModel,
            loadAdsBetweenPagesUseCase = loadAdsBetweenPagesUseCase,
            loadAdsBetweenStoriesUseCase = loadAdsBetweenStoriesUseCase,
            updateStoriesWithAdsUseCase = updateStoriesWithAdsUseCase,
            updatePagesWithAdsUseCase = updatePagesWithAdsUseCase,
            shouldRequestAdForPageUseCase = shouldRequestAdForPageUseCase,
            shouldRequestAdForStoryUseCase = shouldRequestAdForStoryUseCase
        )
    }

    internal val dataSourceScope: kotlinx.coroutines.CoroutineScope by dataSourceScopeLazy

    // Assigning a new job cancels the one it replaces.
    internal var loadJob: Job = kotlinx.coroutines.Job()
        set(value) {
            field.cancel()
            field = value
        }

    /**
     * Follows the same replace-and-cancel rule as loadJob, so each call to collectEvents leaves
     * only the newest merged collection uncancelled.
     */
    private var eventsJob: Job = kotlinx.coroutines.Job()
        set(value) {
            field.cancel()
            field = value
        }

    @JvmOverloads
    fun loadStories(
        storyId: String? = null,
        pageId: String? = null,
        categoryId: String? = null,
        forceReload: Boolean = false,
        afterLoadDone: (Error?) -> Unit
    ) {
        // The lock makes cancel-and-replace a single step, so two concurrent calls cannot both
        // leave a load running. Cancelling a job that is already cancelled or finished has no
        // further effect, so the extra cancel from the setter does nothing more.
        synchronized(this) {
            // Always cancel the pre-existing job
            loadJob.cancel()
            loadJob = dataSourceScope.launch {
                // This method only ever passes null to afterLoadDone. Whether and when the
                // callback runs is up to reloadThenRun.
                reloadThenRun(this@StorytellerDataSource, storyId, pageId, categoryId, forceReload) { afterLoadDone(null) }
            }
        }
    }

    @JvmOverloads
    fun showStories(
        activity: Activity,
        storyId: String? = null,
        pageId: String? = null,
        hideSeenStories: Boolean,
        openFirstStory: Boolean = false,
        playbackMode: PlaybackMode,
        contentSourceView: View? = null,
        animate: Boolean = true,
        onError: (Error) -> Unit = {}
    ): Boolean {
        // This runs before stories is rebuilt below, so openFirstStory picks from the list as it
        // stood before this call, passing over the stories that hideSeenStories drops from it.
        val result = resolveStartIds(
            storyId,
            openFirstStory,
            pageId,
            false,
            hideSeenStories
        )

        // When this returns false, the stories list, ad collection and pager are all left
        // untouched.
        if (result == null) {
            onError(Error.ContentNotFoundError)
            return false
        } else {
            val (resolvedStoryId, resolvedPageId) = result

            storiesDataModel.run {
                // The stories list is rebuilt from storyItems on every call, so a filter applied
                // by an earlier call with hideSeenStories does not carry over.
                stories.value =
                    storyItems.value.map { it.story }
                if (hideSeenStories) {
                    stories.update { stories ->
                        stories.filterNot { isStoryFullyRead(it) }
                    }
                }
            }

            adsControllerLazy.value.collectAdsForCategories(categories)
            storiesDataModel.enterStory(resolvedStoryId, resolvedPageId)

            // Forward pager, story and interaction events to the delegate callbacks.
            if (adsEnabled) {
                // The new scope reuses the Job from dataSourceScope, so event forwarding ends when
                // that scope is cancelled, while its callbacks run on the main dispatcher.
                val newScope = kotlinx.coroutines.CoroutineScope(
                    dataSourceScope.coroutineContext + defaultDispatcher
                )

                with(StorytellerDelegatesCallbacks) {
                    collectEvents(
                        newScope,
                        onPagerActivityEvent = onPagerActivityEventCallback(),
                        onStoryEvent = onStoryEventCallback(null),
                        onInteractionEvent = onInteractionEventCallback(newScope)
                    )
                }
            }
            // The pager is launched whether or not events were wired up, so with ads disabled it
            // runs without these callbacks.
            StoryPagerLauncher.launch(
                activity,
                scope,
                animate,
                contentSourceView,
                playbackMode,
                scrollState
            )
        }
        return true
    }

    private fun resolveStartIds(
        storyId: String?,
        openFirstStory: Boolean,
        pageId: String?,
        includeFirstPage: Boolean,
        hideSeenStories: Boolean = false
    ): Pair<String, String?>? {
        // The branches are checked in a fixed order: pageId first, then storyId, then
        // openFirstStory. For example, a pageId "p3" found on a page whose storyId is "s1" gives
        // ("s1", "p3"), whatever storyId was passed in.
        return when {
            pageId != null -> {
                // A pageId that matches no page gives null even when a storyId is also given,
                // because this branch wins and never falls back to the others.
                val storyId = storiesDataModel.pagerStoriesFlow.value.flatMap { it.pages }.find { it.id == pageId }?.storyId
                if (storyId == null) {
                    return null
                } else {
                    Pair(storyId, pageId)
                }
            }

            storyId != null -> {
                val story = storiesDataModel.findStoryById(storyId)
                if (story == null) {
                    return null
                } else if (includeFirstPage) {
                    // Both callers pass includeFirstPage as false, so in practice a page id only
                    // comes back from the pageId branch.
                    Pair(story.id, story.pages.firstOrNull()?.id)
                } else {
                    Pair(story.id, null)
                }
            }

            openFirstStory -> {
                // With stories [s1 fully read, s2], hideSeenStories true picks s2 and false picks
                // s1. If every story is fully read and hideSeenStories is true, the result is
                // null.
                val story = storiesDataModel.stories.value.firstOrNull { !hideSeenStories || !storiesDataModel.isStoryFullyRead(it) }
                if (story == null) {
                    return null
                } else if (includeFirstPage) {
                    Pair(story.id, story.pages.firstOrNull()?.id)
                } else {
                    Pair(story.id, null)
                }
            }

            else -> {
                // With no pageId, no storyId and openFirstStory false there is nothing to open,
                // and both callers report that as ContentNotFoundError.
                null
            }
        }
    }

    /**
     * Opens the pager at the given story, or reports [Error.ContentNotFoundError] through [onError].
     */
    internal fun openPager(
        context: Context,
        storyId: String?,
        playbackMode: PlaybackMode,
        onError: (Error?) -> Unit = {}
    ) {
        // Here only a story id can pick the start, with no page and no first-story fallback, so a
        // null storyId always ends in ContentNotFoundError.
        val startIds = resolveStartIds(storyId, false, null, false)
        if (startIds == null) {
            onError(Error.ContentNotFoundError)
            return
        }

        val (resolvedStoryId, resolvedPageId) = startIds

        // Unlike showStories, this path does not rebuild the stories list and sets up no event
        // forwarding, even when ads are enabled.
        adsControllerLazy.value.collectAdsForCategories(categories)

        storiesDataModel.enterStory(resolvedStoryId, resolvedPageId)

        // The pager opens without animation and without a source view.
        StoryPagerLauncher.launch(
            context,
            scope,
            false,
            null,
            playbackMode,
            scrollState
        )
    }

    fun collectEvents(
        scope: kotlinx.coroutines.CoroutineScope,
        onPagerActivityEvent: (PagerActivityEvent) -> Unit,
        onStoryEvent: (Reporter) -> Unit,
        onInteractionEvent: (BaseHolder) -> Unit
    ) {
        // These flows are only wrapped here; nothing is collected until launchIn runs below.
        val pagerActivityEvents = storyPagerActivityDelegate.events.onEach { onPagerActivityEvent(it) }
        // storyRepoDelegate must be a ContentNotFoundNotifier and interactionRepoDelegate an
        // EventBus, and their events must be Reporter and BaseHolder values, or these casts throw.
        val storyEvents = (storyRepoDelegate as ContentNotFoundNotifier).events.onEach { onStoryEvent(it as Reporter) }
        val interactionEvents = (interactionRepoDelegate as EventBus).events.onEach { onInteractionEvent(it as BaseHolder) }

        eventsJob.cancel()
        // merge collects all three flows concurrently in the given scope, so events from different
        // sources can arrive in any order, and every callback runs on that scope's dispatcher.
        eventsJob = merge(storyEvents, interactionEvents, pagerActivityEvents).launchIn(scope)
    }

    /**
     * Shows the placeholder items while a reload runs.
     */
    internal fun emitInitial() {
        storiesDataModel.storyItems.value = StoriesStateHolder.emptyStoryItems()
    }

    /**
     * A page became visible in the pager, so it counts as read.
     */
    fun onPageShown(story: Story, page: Page) {
        storiesDataModel.markPageAsRead(story.id, page.id)
    }

    fun enableAds() {
        // Only showStories reads this flag, and only at the moment it runs. Enabling ads after a
        // pager has opened does not wire up events for that pager.
        adsEnabled = true
    }

    /**
     * Handles the external call to set a new global set of categories to the data-source. Since setting the categories
     * in the data pool changes the data model... handle the underlying state changes here.
     */
    internal fun setCategories(value: List<String>) {
        // If re-setting the categories, ensure that the stories are properly reset.
        if (value == this@StorytellerDataSource.categories) {
            // Unchanged, ignore
        } else {
            // Lists are compared by content and order. Going from ["a"] to ["a"] keeps the
            // stories, but ["a", "b"] to ["b", "a"] counts as a change and clears them, keeping
            // the current sort direction.
            storiesDataModel.feedStories(
                emptyList(),
                emptySet(),
                emptySet(),
                emptyMap(),
                isAscending = storiesDataModel.isAscending
            )
        }

        // The new list is stored in both branches; when nothing changed, this just swaps in an
        // equal list.
        this@StorytellerDataSource.categories = value
    }

    override fun toString(): String {
        // Reading dataSourceScope here creates that scope if it does not exist yet.
        return "StorytellerDataSource(dataSourceId='$scope', categories=$categories, scrollX=${scrollState.scrollPosition}, dataSourceScope=$dataSourceScope)"
    }

    companion object
}
