/*
 * On each event, pushes the view model's suggestion visibility, saved query, request search query
 * and content filters to the fragment's presenter.
 */
package com.torsano.search

import com.torsano.ui.search.SearchFragment

class SearchUpdateLambda(
    private val fragment: SearchFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(event: Unit) {
        // All four values are read at call time, so the presenter gets the state as of this event.
        fragment.presenter.update(
            fragment.viewModel.showSuggestions.value,
            fragment.viewModel.savedQuery.value,
            fragment.viewModel.createRequest().searchQuery,
            fragment.viewModel.contentFilters.value
        )
    }
}
