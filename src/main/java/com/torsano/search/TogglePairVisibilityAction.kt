/*
 * Shows or hides the clips title and clips grid together; hidden uses GONE, so neither keeps
 * layout space.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class TogglePairVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerClipsTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.storytellerClipsGrid.visibility = if (!visible) View.GONE else View.VISIBLE
    }
}
