/*
 * Turns a follow-button tap into a view model action. When the user already follows the category,
 * the category and the CategoryDetailsScreen location are stored as a pending follow state.
 * Otherwise the category is followed at once and the tap is tracked. Either way, nothing happens
 * when no followable category is found or its externalId is null.
 */
package com.torsano.categorydetails

import android.view.View
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

/** Handles click on the follow button. */
object FollowButtonBinder :
    (
        Boolean,
        ClipCategoryDetailsActivity,
        View
    ) -> Unit {

    override fun invoke(
        isFollowing: Boolean,
        activity: ClipCategoryDetailsActivity,
        view: View,
    ) {
        when (isFollowing) {
            true -> {
                activity.viewModel.value.run {
                    val location = TrackingLocation.CategoryDetailsScreen
                    // Because run is inline, this return leaves invoke entirely, not just the
                    // lambda.
                    val category = findFollowableCategory() ?: return
                    val identifier = category.externalId
                    if (identifier != null) {
                        pendingFollowState.value = category to location
                    }
                }
            }

            else -> {
                activity.viewModel.value.run {
                    val location = TrackingLocation.CategoryDetailsScreen
                    val category = findFollowableCategory() ?: return
                    val identifier = category.externalId

                    if (identifier != null) {
                        // The follow is issued before the tap is tracked, and tracking happens
                        // only for categories that have an externalId.
                        followCategory(category)
                        tracker.trackFollowTapped(category, location, clip)
                    }
                }
            }
        }
    }
}
