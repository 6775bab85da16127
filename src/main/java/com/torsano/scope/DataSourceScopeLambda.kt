/*
 * Creates a coroutine scope on the data source's dispatcher, named after the data source's scope
 * value so its coroutines can be told apart when debugging.
 */
package com.torsano.scope

import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

internal class DataSourceScopeLambda(
    private val dataSource: StorytellerDataSource,
) : () -> CoroutineScope {
    public override fun invoke(): CoroutineScope =
        CoroutineScope(
            dataSource.dispatcher +
                CoroutineName("StorytellerDatasource: dataSourceId: ${dataSource.scope}"),
        )
}
