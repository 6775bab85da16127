package com.torsano.search

import android.view.View
import databinding.SearchBinding

/**
 * Shows the results area once a search is under way or done, and hides it otherwise.
 */
class ResultsVisibilityAction(private val binding: SearchBinding) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        binding.storytellerResultsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
