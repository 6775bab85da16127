/*
 * Shows or hides the stories title and stories row together, so the title never appears without
 * its row.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class StoriesRowVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerStoriesTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.storytellerStoriesRow.visibility = if (!visible) View.GONE else View.VISIBLE
    }
}
