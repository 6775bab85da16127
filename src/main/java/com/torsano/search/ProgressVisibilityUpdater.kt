/*
 * Shows the suggestions spinner when passed true, and otherwise hides it with GONE so its space is
 * freed.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class ProgressVisibilityUpdater(private val binding: SearchBinding):suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        binding.storytellerSuggestionsSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
