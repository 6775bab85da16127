/*
 * Flow error handler that ignores the collector and the throwable and calls isReady on the
 * datasource manager for the stored handle.
 */
package com.torsano

import com.torsano.scope.ScopeHandle
import kotlinx.coroutines.flow.FlowCollector

public class RefreshDatasourceOnErrorLambda(
    private val datasource: ScopeHandle
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flow: FlowCollector<*>, throwable: Throwable) {
        Storyteller.getStorytellerDatasourceManager().isReady(this.datasource)
    }
}
