/*
 * Replaces the search adapter's items with the view model's current suggestions and dispatches a
 * DiffUtil result so that only changed rows are notified.
 */
package com.torsano.search

import androidx.recyclerview.widget.DiffUtil
import app.search.SearchAdapter

class DiffUpdateLambda(
    private val adapter: SearchAdapter
) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(updated: List<Any?>) {
        // The diff is calculated before the items are replaced and dispatched only after, so
        // notifications arrive once the list holds the new items.
        val diffResult = DiffUtil.calculateDiff(adapter.diffCallback)
        adapter.items.clear()
        adapter.items.addAll(adapter.searchViewModel.suggestions.value)
        diffResult.dispatchUpdatesTo(adapter)
    }
}
