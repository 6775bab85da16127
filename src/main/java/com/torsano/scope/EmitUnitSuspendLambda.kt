/*
 * Suspending block that emits Unit on the data source's eventChannel, without using the scope it
 * runs in.
 */
package com.torsano.scope

import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.CoroutineScope

internal class EmitUnitSuspendLambda(
    private val dataSource: StorytellerDataSource,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.eventChannel.emit(Unit)
    }
}
