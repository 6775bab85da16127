/*
 * Suspending callback that shows the no-results view for true and hides it for false, keeping its
 * layout space.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class ViewVisibilityLambda(private val binding: SearchBinding) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(isVisible: Boolean): Unit {
        binding.storytellerNoResults.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
