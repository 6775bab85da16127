package com.torsano.search

import kotlinx.coroutines.CoroutineScope
import app.search.SearchViewModel

class SearchQueryLoader(
    private val viewModel: SearchViewModel,
    private val query: CharSequence
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays true while the lookup runs.
        viewModel.isRefreshing.value = true
        val results = viewModel.suggestions
        // A failed lookup publishes an empty list instead of an error.
        val searchResults = try {
            viewModel.suggestionSource.searchApiService.suggestions(query.toString())
        } catch (error: Exception) {
            emptyList()
        } finally {
            // Reset in finally so the flag clears whether the lookup returns or throws.
            viewModel.isRefreshing.value = false
        }
        // Results are published only after the loading flag is cleared.
        results.value = searchResults
    }
}
