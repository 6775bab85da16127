/*
 * Waits for the manager's timeout, then cancels the data source's load job and its scope context,
 * and removes the scope from the manager's map.
 */
package com.torsano.scope

import app.flow.factory.ScopeHolder
import app.flow.factory.StorytellerDataSource
import app.flow.factory.StorytellerScopeManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun closeScopeJob(manager: StorytellerScopeManager, holder: ScopeHolder) {
    // If the caller is cancelled during this delay, the teardown below is skipped.
    delay(manager.timeoutMs)
    manager.logger.log("StorytellerScopeManager: closing scope ${holder.scope}", "Storyteller")
    val comp = holder.component
    val store = comp.dataSource.get() as StorytellerDataSource
    store.loadJob.cancel()
    store.dataSourceScope.coroutineContext.cancel()
    manager.scopes.remove(holder.scope)
}
