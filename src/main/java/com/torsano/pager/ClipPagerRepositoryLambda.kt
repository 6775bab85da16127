/*
 * Supplies a clips session provider by casting the view model's scope container to the endpoint
 * component and getting its provider.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerViewModel
import app.di2.EndpointComponent
import app.inject.ClipsSessionProvider

class ClipPagerRepositoryLambda(
    val viewModel: ClipPagerViewModel
) : () -> ClipsSessionProvider {

    override fun invoke(): ClipsSessionProvider {
        return (viewModel.scopeContainer as EndpointComponent).clipsSessionProvider.get()
    }

}
