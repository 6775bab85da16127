package com.torsano.search

import android.view.View
import layouts.SearchBinding

class InvertVisibilityAction(
    private val binding: SearchBinding
) {

    fun invoke(visible: Boolean) {
        // Inverted: visible shows the empty view and hides the results container.
        binding.resultsContainer.visibility = if (visible) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
