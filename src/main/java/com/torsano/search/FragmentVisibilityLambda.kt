/*
 * Suspending callback that shows the storyteller suggestions spinner for true and hides it for
 * false, keeping its layout space.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class FragmentVisibilityLambda(private val binding: SearchBinding) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(isVisible: Boolean): Unit {
        binding.storytellerSuggestionsSpinner.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
