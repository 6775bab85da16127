package com.torsano.pager

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The follow action's category tap: opens the details page of the clip's followable category.
 */
internal class StoryFragmentNoOpLambda(private val fragment: ClipFragment) : () -> Unit {
    override fun invoke() {
        val category = fragment.categoryFollowViewModel.currentCategory() ?: return
        fragment.lifecycleScope.launch { CategoryDetailsLauncher(fragment).launch(category) }
    }
}
