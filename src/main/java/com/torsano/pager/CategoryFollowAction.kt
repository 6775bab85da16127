/*
 * Handles a follow tap on the clip pager: it follows the current category and reports the tap with
 * the current clip's index, or parks the request while a follow confirmation is showing.
 */
package com.torsano.pager

import com.torsano.categorydetails.ScreenName

class CategoryFollowAction(
    private val viewModel: ClipFragment
) : () -> Unit {
    override fun invoke() {
        val followViewModel = viewModel.categoryFollowViewModel
        val source = ScreenName.ClipPagerScreen
        val category = followViewModel.currentCategory()
        // Nothing happens without a current category that has an external id.
        if (category != null && category.externalId != null) {
            if (!followViewModel.showFollowConfirmation.value) {
                followViewModel.followCategory(category)
                val tracker = followViewModel.tracker
                tracker.clipAnalyticsUseCases.trackFollowTapped(
                    category,
                    followViewModel.clip,
                    tracker.indexOfClip(tracker.currentClipFlow.value),
                    tracker.searchQuery,
                    source.label,
                )
            } else {
                // The category and source screen are stored as a pair instead of following now.
                followViewModel.pendingFollow.value = category to source
            }
        }
    }
}
