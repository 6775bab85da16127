/*
 * Writes each received Boolean into the view model's followingState, replacing its current value.
 */
package com.torsano.pager

import app.pager.ClipCategoryFollowViewModel

class ShareStateFlagLambda(
    private val viewModel: ClipCategoryFollowViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.followingState.value = value
    }
}
