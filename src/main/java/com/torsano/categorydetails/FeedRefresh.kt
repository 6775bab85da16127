/*
 * Refreshes a category's search results by calling the stories and clips endpoints one after the
 * other with the view model's current query and filters. A failure of either call yields an empty
 * result instead of aborting, and cancellation is rethrown. The outcome is written back into
 * several view-model state values, with loading raised at the start and lowered at the end.
 */
package com.torsano.categorydetails

import app.categorydetails.CategoryDetailsViewModel
import com.torsano.search.DateFilter
import com.torsano.ui.search.ContentType
import kotlin.coroutines.cancellation.CancellationException

class FeedRefresh(
    private val viewModel: CategoryDetailsViewModel
) {

    suspend operator fun invoke() {
        // Loading stays true if a cancellation is rethrown, because the reset at the end is
        // skipped.
        viewModel.loadingState.value = true

        // ✅ Handle each API separately
        val stories = try {
            when (viewModel.filterState.value.contentType) {
                // CLIPS mode never calls the stories endpoint.
                ContentType.CLIPS -> emptyList()
                else -> viewModel.searchStoriesDataSource.searchApiService.searchStories(
                    query = viewModel.searchTitle.searchQuery,
                    sorting = viewModel.searchTitle.filterSettings.sortOrder.serializedValue,
                    order = "descending",
                    timeWindow = if (viewModel.searchTitle.filterSettings.datePosted == DateFilter.ALL) "all" else viewModel.searchTitle.filterSettings.datePosted.queryValue,
                    userAttributes = viewModel.searchStoriesDataSource.userAttributes.customAttributes,
                ).stories
            }
        } catch (e: Throwable) {
            // Rethrown so cancelling the coroutine stops the refresh instead of being swallowed as
            // a failed request.
            if (e is CancellationException) throw e
            // Any other throwable from the stories call becomes an empty list, so the clips request
            // still runs.
            emptyList()
        }

        val clips = try {
            when (viewModel.filterState.value.contentType) {
                // STORIES mode never calls the clips endpoint, and clips stays null.
                ContentType.STORIES -> null
                else -> viewModel.searchStoriesDataSource.searchApiService.searchClips(
                    query = viewModel.searchTitle.searchQuery,
                    sorting = viewModel.searchTitle.filterSettings.sortOrder.serializedValue,
                    order = "descending",
                    timeWindow = if (viewModel.searchTitle.filterSettings.datePosted == DateFilter.ALL) "all" else viewModel.searchTitle.filterSettings.datePosted.queryValue,
                    userAttributes = viewModel.searchStoriesDataSource.userAttributes.customAttributes,
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }



        // ✅ Determine overall success
        val success = when {
            // Success needs at least one non-empty list. With STORIES mode and three stories
            // returned, clips is null, and success is still true.
            stories.isNotEmpty() -> true
            clips?.clips?.isNotEmpty() == true -> true
            else -> false
        }

        viewModel.resultFlow.value = success
        // isRefreshing is set to the inverse of success, so an empty or failed refresh leaves it
        // true.
        viewModel.isRefreshing.value = !success
        viewModel.hasMoreState.value = stories.isNotEmpty()
        // errorState is true exactly when clips came back non-empty.
        viewModel.errorState.value = clips?.clips?.isNotEmpty() == true
        viewModel.loadingState.value = false
    }

}
