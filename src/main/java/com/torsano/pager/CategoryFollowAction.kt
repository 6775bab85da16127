package com.torsano.pager

import com.torsano.categorydetails.ScreenName2 as ScreenName
import app.clips.ClipsRepositoryImpl
import app.clips.UserAttributesPrefsSource
import user.FollowedCategories

class CategoryFollowAction(
    private val viewModel: ClipFragment
) : () -> Unit {
    override fun invoke() {
        val followViewModel = viewModel.categoryFollowViewModel
        val source = ScreenName.ClipPagerScreen
        val category = followViewModel.currentCategory()
        // Nothing happens without a current category that has an externalId.
        if (category != null && category.externalId != null) {
            // While the confirmation is showing, the follow is parked in pendingFollow instead of
            // being stored and tracked now.
            if (!followViewModel.showFollowConfirmation.value) {
                val repository = followViewModel.clipsObserver.repository as ClipsRepositoryImpl
                val prefsSource = repository.prefsSource
                val externalId = category.externalId
                // Read into a local so it can be smart-cast to non-null.
                if (externalId != null) {
                    val store = (prefsSource as UserAttributesPrefsSource).followedCategoryStore
                    FollowedCategories(store).addFollowedCategory(externalId)
                }
                followViewModel.analytics.trackCategoryFollowed(category, source, followViewModel.playerContext)
            } else {
                followViewModel.pendingFollow.value = category to source
            }
        }
    }
}
