/*
 * Selects the view model's current query as a suggestion, and does nothing while that query is
 * empty.
 */
package com.torsano.search

import app.search.SearchViewModel

class SearchOnInputAction(private val viewModel: SearchViewModel):suspend (SearchFilter) -> Unit {
    override suspend fun invoke(filter: SearchFilter) {
        if (viewModel.query.value.isNotEmpty()) {
            viewModel.selectSuggestion(viewModel.query.value)
        }
    }
}
