/*
 * Sends one DISMISSED_FILTERS analytics event built from the fragment's view model and presenter.
 * The search term, sort and filter fields describe the current query, while the story, page and
 * clip fields come from the presenter's view state and suggestion.
 */
package com.torsano.search

import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.dtos.ReadStatus
import com.torsano.ui.search.SearchFragment

class SearchActivityLogger(private val fragment: SearchFragment):suspend (Unit) -> Unit{
    override suspend fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel
        val presenter = fragment.presenter
        // The saved query is sent as initialInput, apart from the term that createRequest builds,
        // so the two may differ.
        val savedQuery = viewModel.savedQuery.value
        // createRequest is called here only so its searchQuery can be logged as the search term.
        val keywordSearchRequest = viewModel.createRequest()
        val keyword = keywordSearchRequest.searchQuery
        val searchFiltersData = viewModel.contentFilters.value
        // Every view-state field is null when presenter.viewState is null, so the event is still
        // logged with only search data; the playback mode is always LIST, and pageActionUrl passes
        // through sanitizeSwipeUrl together with its page.
        val analytics = presenter.analytics
        // searchFilter takes the form contentType=<value>&datePosted=<value>. storyReadStatus maps
        // highlighted to the READ or UNREAD wire name, and is null without a selection.
        analytics.logActivity(
            UserActivity(
                type = UserActivity.EventType.DISMISSED_FILTERS,
                storyId = presenter.viewState?.story?.id,
                storyIndex = presenter.viewState?.index,
                storyTitle = presenter.viewState?.story?.titles?.internal,
                storyDisplayTitle = presenter.viewState?.story?.titles?.longDisplay,
                storyReadStatus = presenter.viewState?.highlighted?.let { isRead ->
                    if (isRead) ReadStatus.READ.wireName else ReadStatus.UNREAD.wireName
                },
                storyPageCount = presenter.viewState?.story?.pageCount,
                clipId = presenter.suggestion?.clipId,
                clipTitle = presenter.suggestion?.clipTitle,
                clipIndex = presenter.suggestion?.clipIndex,
                pageId = presenter.viewState?.page?.id,
                pageType = presenter.viewState?.page?.type?.label,
                pageIndex = presenter.viewState?.totalCount,
                pageTitle = presenter.viewState?.page?.title,
                pageHasAction = presenter.viewState?.page?.hasAction,
                pageActionText = presenter.viewState?.page?.swipeUpText,
                pageActionUrl = presenter.viewState?.page?.let { page -> analytics.sanitizeSwipeUrl(page.swipeUpUrl, page) },
                searchTerm = keyword,
                searchSort = searchFiltersData.sortOrder.serializedValue,
                searchFilter = "contentType=" + searchFiltersData.contentType.serializedValue +
                    "&datePosted=" + searchFiltersData.datePosted.queryValue,
                initialInput = savedQuery,
                categories = presenter.viewState?.story?.categoryNames,
                currentCategory = presenter.viewState?.story?.let {
                    // Runs only when a story exists; the view state's category list is passed as
                    // it is and may be null.
                    CategoryFinder.findCategory(
                        it,
                        presenter.viewState?.categories
                    )
                },
                categoryDetails = presenter.viewState?.story?.categories,
                searchFrom = presenter.searchFrom.serializedValue,
                storyPlaybackMode = PlaybackMode.LIST.mode,
            )
        )
    }
}
