/*
 * Sets two view-model flags from focus: an empty saved query clears both, otherwise focus sets
 * selectedSuggestion and its absence sets isSearchSubmitted.
 */
package com.torsano.search

import app.search.SearchViewModel

class InputStateUpdater(private val viewModel: SearchViewModel):suspend (Boolean) -> Unit {
    override suspend fun invoke(hasFocus: Boolean) {
        val empty = viewModel.savedQuery.value.isEmpty()
        viewModel.selectedSuggestion.value = if (empty) null else hasFocus
        viewModel.isSearchSubmitted.value = !(hasFocus || empty)
    }
}
