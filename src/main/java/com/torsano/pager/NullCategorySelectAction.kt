package com.torsano.pager

import com.torsano.categorydetails.ScreenName

/**
 * Selects a null category in the Storyteller ViewModel.
 */
class NullCategorySelectAction(
    private val fragment: ClipFragment,
    private val screenName: ScreenName,
) : () -> Unit {
    /**
     * Passes null where CategorySelectAction passes a fixed category.
     */
    override fun invoke() {
        fragment.categoryFollowViewModel.selectCategory(null, screenName)
    }
}
