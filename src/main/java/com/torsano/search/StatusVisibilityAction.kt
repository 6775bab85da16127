/*
 * Suspend Boolean callback that shows the no-results message or sets it GONE when hidden.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

internal class StatusVisibilityAction(
    private val binding: SearchBinding
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.storytellerNoResults.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
