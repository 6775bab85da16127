/*
 * Builds search-screen events and logs them through an ActivityTracker. viewState, suggestion and
 * searchFrom hold the context that searchActivity copies into every record, so callers set them
 * before tracking. update stores the latest search, which the opened and dismissed events read.
 * The performed, filters-opened and suggestion events take their search values as arguments
 * instead. Every record's playback mode is LIST.
 */
package app.analytics2

import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.dtos.ReadStatus
import com.torsano.search.ClipParcel
import com.torsano.search.SearchFilter
import com.torsano.search.SearchSelection

class SearchTracker(val analytics: ActivityTracker) {

    /**
     * Null leaves every story and page field null. When set, highlighted true maps to READ and
     * false to UNREAD, and pageIndex takes totalCount.
     */
    var viewState: SearchSelection? = null
    /**
     * searchActivity reads it on every call, so any track call before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchFrom: SearchFrom
    /**
     * Supplies clipId, clipTitle and clipIndex; null leaves them null.
     */
    var suggestion: ClipParcel? = null

    fun trackSuggestionUsed(initialInput: String) {
        // A suggestion event carries no search term or filter.
        analytics.logActivity(searchActivity(UserActivity.EventType.USED_SUGGESTION, initialInput, null, null))
    }

    fun trackSearchPerformed(
        success: Boolean,
        initialInput: String,
        searchTerm: String,
        searchFilter: SearchFilter
    ) {
        // Logs the given values without touching the snapshot. The filter becomes
        // "contentType=<serializedValue>&datePosted=<queryValue>", and its sortOrder goes
        // separately to searchSort.
        analytics.logActivity(searchActivity(UserActivity.EventType.PERFORMED_SEARCH, initialInput, searchTerm, searchFilter))
    }

    /** The latest search the screen ran, which the open and dismiss events report. */
    private var lastInitialInput: String? = null
    private var lastSearchTerm: String? = null
    private var lastSearchFilter: SearchFilter? = null

    /**
     * Keeps a snapshot of the search just run; nothing is logged here.
     */
    fun update(success: Boolean, initialInput: String, searchTerm: String, searchFilter: SearchFilter) {
        // Each call overwrites all three, so later opened and dismissed events report only the
        // latest search.
        lastInitialInput = initialInput
        lastSearchTerm = searchTerm
        lastSearchFilter = searchFilter
    }

    fun trackSearchOpened() {
        // Before the first update, the record's input, term and filter are all null.
        analytics.logActivity(searchActivity(UserActivity.EventType.OPENED_SEARCH, lastInitialInput, lastSearchTerm, lastSearchFilter))
    }

    fun trackSearchDismissed(reason: ClosedReason) {
        // dismissedReason is set on a copy, and the other fields stay as searchActivity built
        // them.
        analytics.logActivity(
            searchActivity(UserActivity.EventType.DISMISSED_SEARCH, lastInitialInput, lastSearchTerm, lastSearchFilter)
                .copy(dismissedReason = reason.serializedValue)
        )
    }

    fun trackFiltersOpened(success: Boolean, initialInput: String, searchTerm: String, searchFilter: SearchFilter) {
        // Uses the passed values, not the stored snapshot.
        analytics.logActivity(searchActivity(UserActivity.EventType.OPENED_FILTERS, initialInput, searchTerm, searchFilter))
    }

    /** The same story, clip and search fields as trackSearchPerformed, under the given type. */
    private fun searchActivity(
        type: UserActivity.EventType,
        initialInput: String?,
        searchTerm: String?,
        searchFilter: SearchFilter?,
    ) = UserActivity(
        type = type,
        storyId = viewState?.story?.id,
        storyIndex = viewState?.index,
        storyTitle = viewState?.story?.titles?.internal,
        storyDisplayTitle = viewState?.story?.titles?.longDisplay,
        storyReadStatus = viewState?.highlighted?.let { highlighted ->
            if (highlighted) ReadStatus.READ else ReadStatus.UNREAD
        }?.wireName,
        storyPageCount = viewState?.story?.pageCount,
        clipId = suggestion?.clipId,
        clipTitle = suggestion?.clipTitle,
        clipIndex = suggestion?.clipIndex,
        pageId = viewState?.page?.id,
        pageType = viewState?.page?.type?.label,
        pageIndex = viewState?.totalCount,
        pageTitle = viewState?.page?.title,
        pageHasAction = viewState?.page?.hasAction,
        pageActionText = viewState?.page?.swipeUpText,
        pageActionUrl = viewState?.page?.let { page -> analytics.sanitizeSwipeUrl(page.swipeUpUrl, page) },
        searchTerm = searchTerm,
        searchSort = searchFilter?.sortOrder?.serializedValue,
        searchFilter = searchFilter?.let { "contentType=${it.contentType.serializedValue}&datePosted=${it.datePosted.queryValue}" },
        initialInput = initialInput,
        categories = viewState?.story?.categoryNames,
        currentCategory = viewState?.story?.let { story ->
            CategoryFinder.findCategory(story, viewState?.categories)
        },
        categoryDetails = viewState?.story?.categories,
        searchFrom = searchFrom.serializedValue,
        storyPlaybackMode = PlaybackMode.LIST.mode,
    )
}
