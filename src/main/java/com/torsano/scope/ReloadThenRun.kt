package com.torsano.scope

import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Reloads the data source, then runs onComplete on the store's dispatcher.
suspend fun reloadThenRun(store: StorytellerDataSource, key: String?, name: String?, tag: String?, forceReload: Boolean, onComplete: suspend () -> Unit) {
    // onComplete waits until the reload and any children it launched finish.
    coroutineScope { reloadDataSource(store, key, name, tag, forceReload) }
    // onComplete runs on the default dispatcher, not the immediate one.
    withContext(store.defaultDispatcher) { runSuspendFunction(onComplete) }
}
