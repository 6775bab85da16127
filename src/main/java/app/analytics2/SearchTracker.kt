package app.analytics2

import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.dtos.ReadStatus
import com.torsano.search.ClipParcel
import com.torsano.search.SearchFilter
import search.StorySelection

class SearchTracker(val analytics: ActivityTracker) {

    /**
     * When this is null, every story and clip field in the logged event is null. Only the search
     * and suggestion fields are filled.
     */
    var viewState: StorySelection? = null
    /**
     * Must be assigned before either track method runs. Reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchFrom: SearchFrom
    var suggestion: ClipParcel? = null

    fun trackSuggestionUsed(initialInput: String) {
        analytics.logActivity(
            UserActivity(
                event = UserActivity.EventType.USED_SUGGESTION,
                stories = viewState?.story?.id,
                clipIndex = viewState?.index,
                storiesTitle = viewState?.story?.titles?.internal,
                storiesSubtitle = viewState?.story?.titles?.longDisplay,
                readStatus = viewState?.highlighted?.let { highlighted ->
                    if (highlighted) ReadStatus.READ else ReadStatus.UNREAD
                }?.wireName,
                totalPageCount = viewState?.story?.pageCount,
                suggestionClipId = suggestion?.clipId,
                suggestionClipTitle = suggestion?.clipTitle,
                suggestionClipIndex = suggestion?.clipIndex,
                clipId = viewState?.page?.id,
                clipType = viewState?.page?.type?.label,
                clipIndexInDeck = viewState?.totalCount,
                clipTitle = viewState?.page?.title,
                clipHasAction = viewState?.page?.hasAction,
                clipCTA = viewState?.page?.swipeUpText,
                clipCTAUrl = viewState?.page?.let { page -> analytics.sanitizeSwipeUrl(page.swipeUpUrl, page) },
                searchTerm = initialInput,
                storyCategories = viewState?.story?.categoryNames,
                topCategory = viewState?.story?.let { story ->
                    CategoryFinder.findCategory(story, viewState?.categories)
                },
                categories = viewState?.story?.categories,
                searchFrom = searchFrom.serializedValue,
                playbackMode = PlaybackMode.LIST.mode,
            )
        )
    }

    fun trackSearchPerformed(
        success: Boolean,
        initialInput: String,
        searchTerm: String,
        searchFilter: SearchFilter
    ) {
        analytics.logActivity(
            UserActivity(
                event = UserActivity.EventType.PERFORMED_SEARCH,
                stories = viewState?.story?.id,
                clipIndex = viewState?.index,
                storiesTitle = viewState?.story?.titles?.internal,
                storiesSubtitle = viewState?.story?.titles?.longDisplay,
                readStatus = viewState?.highlighted?.let { highlighted ->
                    if (highlighted) ReadStatus.READ else ReadStatus.UNREAD
                }?.wireName,
                totalPageCount = viewState?.story?.pageCount,
                suggestionClipId = suggestion?.clipId,
                suggestionClipTitle = suggestion?.clipTitle,
                suggestionClipIndex = suggestion?.clipIndex,
                clipId = viewState?.page?.id,
                clipType = viewState?.page?.type?.label,
                clipIndexInDeck = viewState?.totalCount,
                clipTitle = viewState?.page?.title,
                clipHasAction = viewState?.page?.hasAction,
                clipCTA = viewState?.page?.swipeUpText,
                clipCTAUrl = viewState?.page?.let { page -> analytics.sanitizeSwipeUrl(page.swipeUpUrl, page) },
                searchQuery = searchTerm,
                searchSort = searchFilter.sortOrder.serializedValue,
                searchFilterString = "contentType=${searchFilter.contentType.serializedValue}&datePosted=${searchFilter.datePosted.label}",
                searchTerm = initialInput,
                isSuccessfulSearch = success,
                storyCategories = viewState?.story?.categoryNames,
                topCategory = viewState?.story?.let { story ->
                    CategoryFinder.findCategory(story, viewState?.categories)
                },
                categories = viewState?.story?.categories,
                searchFrom = searchFrom.serializedValue,
                playbackMode = PlaybackMode.LIST.mode,
            )
        )
    }
}
