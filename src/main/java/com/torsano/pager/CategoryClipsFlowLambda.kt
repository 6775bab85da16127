/*
 * Supplies a CategoryClipsFlow on demand, fetched from the component held in the view model's
 * follow-state lazy.
 */
package com.torsano.pager

import app.clips4.CategoryClipsFlow
import app.constants.Constants
import app.di2.EndpointComponent
import app.pager.ClipCategoryFollowViewModel

/**
 * Lambda for category clips flow
 */
class CategoryClipsFlowLambda(private val viewModel: ClipCategoryFollowViewModel) : () -> CategoryClipsFlow {
    override fun invoke(): CategoryClipsFlow {
        val constants = viewModel.onFollowStateLazy.value as Constants
        val appComponent = constants as EndpointComponent
        // Each call goes through the provider again, and the casts throw if the held objects have
        // other types.
        return appComponent.categoryClipsFlowProvider.get() as CategoryClipsFlow
    }
}
