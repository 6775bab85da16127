/*
 * Switches between results and the no-results message: true hides the results container and shows
 * the message, and false does the reverse.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class InvertVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerResultsContainer.visibility = if (visible) View.GONE else View.VISIBLE
        binding.storytellerNoResults.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
