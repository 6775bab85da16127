/*
 * Suspend Boolean callback that shows the suggestions list or sets it GONE, freeing its layout
 * space when hidden.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class ListVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerSuggestionsList.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
