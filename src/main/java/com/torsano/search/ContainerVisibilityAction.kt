/*
 * Suspend Boolean callback that shows the suggestions container or sets it GONE, so hiding frees
 * its layout space.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class ContainerVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerSuggestionsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
