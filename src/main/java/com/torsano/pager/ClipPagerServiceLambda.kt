/*
 * Supplies the in-memory clips repository by walking from the view model's scope container through
 * the alert-builder provider to the repository's in-memory data source.
 */
package com.torsano.pager

import app.clips.ClipsRepositoryImpl
import app.clips4.ClipsSelector
import app.di2.EndpointComponent
import com.torsano.ui.pager.ClipPagerViewModel

/**
 * Lambda for getting clip service
 */
class ClipPagerServiceLambda(private val viewModel: ClipPagerViewModel) : () -> ClipsInMemoryRepository {
    override fun invoke(): ClipsInMemoryRepository {
        val appComponent = viewModel.scopeContainer as EndpointComponent
        val clipsSelector = appComponent.alertBuilder.get() as ClipsSelector
        // This works only with the concrete ClipsRepositoryImpl; any other repository throws on
        // the cast.
        return (clipsSelector.clipsRepository as ClipsRepositoryImpl).inMemoryDataSource.repository()
    }
}
