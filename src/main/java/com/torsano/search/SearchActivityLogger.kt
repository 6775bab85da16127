package com.torsano.search

import app.analytics2.AnalyticsTracker
import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.dtos.ReadStatus
import com.torsano.ui.search.SearchFragment

class SearchActivityLogger(private val fragment: SearchFragment):suspend (Unit) -> Unit{
    /**
     * Builds one DISMISSED_FILTERS event from the view model's current filters and the presenter's
     * selected story, page and suggestion. Each viewState-derived field is null when viewState is
     * null.
     */
    override suspend fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel
        val presenter = fragment.presenter
        val showSuggestions = viewModel.showSuggestions.value
        val savedQuery = viewModel.savedQuery.value
        val keywordSearchRequest = viewModel.createRequest()
        val keyword = keywordSearchRequest.searchTerm
        val searchFiltersData = viewModel.contentFilters.value
        // This cast throws ClassCastException if analytics is not an AnalyticsTracker.
        val analytics = presenter.analytics as AnalyticsTracker
        // selectedFilters takes the form contentType=<value>&datePosted=<value>. newReadState maps
        // highlighted to the READ or UNREAD wire name, and is null without a selection.
        analytics.trackActivity(
            UserActivity(
                eventType = UserActivity.EventType.DISMISSED_FILTERS,
                searchOriginal = showSuggestions,
                selectedFilters = "contentType=" + searchFiltersData.contentType.serializedValue +
                    "&datePosted=" + searchFiltersData.datePosted.queryValue,
                selectedSortOrder = searchFiltersData.sortOrder.serializedValue,
                storyID = presenter.viewState?.story?.id,
                storyIndex = presenter.viewState?.index,
                storyName = presenter.viewState?.story?.titles?.internal,
                storyTitle = presenter.viewState?.story?.titles?.longDisplay,
                pageCount = presenter.viewState?.story?.pageCount,
                playbackMode = PlaybackMode.LIST.mode,
                pageId = presenter.viewState?.page?.id,
                pageType = presenter.viewState?.page?.type?.label,
                pageIndex = presenter.viewState?.totalCount,
                pageTitle = presenter.viewState?.page?.title,
                ctaAvailable = presenter.viewState?.page?.hasAction,
                ctaLabel = presenter.viewState?.page?.swipeUpText,
                ctaUrl = analytics.sanitizeSwipeUrl(
                    presenter.viewState?.page?.swipeUpUrl,
                    presenter.viewState?.page
                ),
                categories = presenter.viewState?.story?.categories,
                categoryList = presenter.viewState?.story?.categoryNames,
                category = presenter.viewState?.story?.let {
                    // Looked up only when a story is present; otherwise category stays null.
                    CategoryFinder.findCategory(
                        it,
                        presenter.viewState?.categories
                    )
                },
                serializedFrom = presenter.searchFrom.serializedValue,
                clipId = presenter.suggestion?.clipId,
                clipTitle = presenter.suggestion?.clipTitle,
                clipIndex = presenter.suggestion?.clipIndex,
                searchTerm = keyword,
                initialInput = savedQuery,
                newReadState = presenter.viewState?.highlighted?.let { isRead ->
                    if (isRead) ReadStatus.READ.wireName else ReadStatus.UNREAD.wireName
                },
            )
        )
    }
}
