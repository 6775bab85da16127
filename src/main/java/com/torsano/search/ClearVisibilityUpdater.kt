/*
 * Shows the search clear button when passed true, and otherwise hides it with GONE so it takes no
 * layout space.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class ClearVisibilityUpdater(private val binding: SearchBinding):suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        binding.storytellerSearchClearBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
