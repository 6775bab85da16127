package com.torsano.engagement

import app.di2.EndpointComponent
import app.flow.factory.StorytellerDataSource

/**
 * The data source of the page's scope; a scope component that is not an EndpointComponent throws
 * ClassCastException.
 */
internal class RepositoryLookupLambda(private val owner: StoryPageFragment) : Function0<StorytellerDataSource> {
    override fun invoke(): StorytellerDataSource =
        (this.owner.component as EndpointComponent).dataSource.get() as StorytellerDataSource
}
