package com.torsano.engagement

import app.di2.AppComponent2
import app.flow.factory.StorytellerDataSource

/**
 * The data source of the page's scope; a scope component that is not an AppComponent2 throws
 * ClassCastException.
 */
internal class RepositoryLookupLambda(private val owner: StoryPageFragment) : Function0<StorytellerDataSource> {
    override fun invoke(): StorytellerDataSource =
        (this.owner.component as AppComponent2).dataSource.get() as StorytellerDataSource
}
