package com.torsano.search

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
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
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            emptyList()
        } finally {
            // Reset in finally so the flag clears whether the lookup returns or fails, unless a newer
            // lookup has replaced this cancelled one.
            if (currentCoroutineContext().isActive || viewModel.searchJob?.isActive != true) viewModel.isRefreshing.value = false
        }
        // Results are published only after the loading flag is cleared.
        results.value = searchResults
    }
}
