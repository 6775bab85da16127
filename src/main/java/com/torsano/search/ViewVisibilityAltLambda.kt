/*
 * Suspending callback that makes the no-results view visible for true and invisible, still taking
 * space, for false.
 */
package com.torsano.search

import android.view.View
import databinding.SearchBinding

class ViewVisibilityAltLambda(private val binding: SearchBinding) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(isVisible: Boolean): Unit {
        binding.storytellerNoResults.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
