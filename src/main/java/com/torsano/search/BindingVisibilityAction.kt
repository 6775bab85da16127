/*
 * Suspend Boolean callback that shows the results spinner or makes it INVISIBLE, so hiding keeps
 * its layout space.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class BindingVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerResultsSpinner.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
