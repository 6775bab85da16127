/*
 * Wraps one fixed category and screen name into a no-argument action that forwards both to the
 * fragment's category-follow view model when invoked.
 */
package com.torsano.pager

import com.torsano.categorydetails.ScreenName
import com.torsano.domain.entities.Category

/**
 * Selects a category in the Storyteller ViewModel.
 */
class CategorySelectAction(
    private val fragment: ClipFragment,
    private val category: Category,
    private val screenName: ScreenName,
) : () -> Unit {
    override fun invoke() {
        fragment.categoryFollowViewModel.selectCategory(category, screenName)
    }
}
