package com.torsano.search

import androidx.lifecycle.viewModelScope
import com.torsano.ui.search.SearchFragment
import kotlinx.coroutines.launch

/**
 * Looks up suggestions for each typed query. A newer query cancels the lookup still running; an
 * empty query clears the list instead.
 */
class SuggestionsCollector(private val fragment: SearchFragment) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(query: CharSequence) {
        val viewModel = fragment.viewModel
        viewModel.searchJob?.cancel()
        if (query.isBlank()) {
            viewModel.suggestions.value = emptyList()
            return
        }
        viewModel.searchJob = viewModel.viewModelScope.launch { SearchQueryLoader(viewModel, query)(this) }
    }
}
