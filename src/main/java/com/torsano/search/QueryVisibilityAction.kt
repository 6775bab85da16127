package com.torsano.search

import android.view.View
import databinding.SearchBinding

/**
 * Hides the results spinner once the stories list has loaded.
 */
class QueryVisibilityAction(private val binding: SearchBinding) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loaded: Boolean) {
        if (loaded) {
            binding.storytellerResultsSpinner.visibility = View.GONE
        }
    }
}
