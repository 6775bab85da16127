/*
 * Cancels any running suggestion job and launches a new one in viewModelScope for the query read
 * now, so only work for the newest query continues.
 */
package com.torsano.search

import androidx.lifecycle.viewModelScope
import app.search.SearchViewModel
import kotlinx.coroutines.launch

class SearchQueryCollector(private val viewModel: SearchViewModel):suspend (CharSequence) -> Unit {
    override suspend fun invoke(input: CharSequence) {
        viewModel.suggestionJob.apply {
            this?.cancel()
            val query = viewModel.query.value
            viewModel.suggestionJob = viewModel.viewModelScope.launch {
                viewModel.selectSuggestion(query)
            }
        }
    }
}
