/*
 * Reloads a data source's stories. It emits the initial state, loads through one of three service
 * calls, takes a snapshot of user status, then feeds the stories to the data model. Cancellation
 * propagates; other exceptions are only logged.
 */
package com.torsano.scope

import app.flow.factory.StorytellerDataSource
import app.stories.UserStatusManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.reloadDataSource(
    store: StorytellerDataSource,
    sourceId: String?,
    filter: String?,
    tag: String?,
    forceReload: Boolean
) {
    withContext(store.defaultDispatcher.immediate) { store.emitInitial() }
    try {
        val service = store.storyService
        // With ads enabled, the source, filter and tag are passed; otherwise a non-null
        // searchInput takes precedence over categories alone.
        if (store.adsEnabled) {
            service.loadStories(store.categories, sourceId, filter, tag)
        } else {
            val loader = store.searchInput
            if (loader != null) {
                service.loadStories(request = loader)
            } else {
                service.loadStories(store.categories)
            }
        }
        val manager = store.statusRepo as UserStatusManager
        // The read IDs are copied under the manager's lock.
        val read = synchronized(manager) { manager.readPageIds.toSet() }
        val selected = manager.getSelectedAnswerIds()
        val answers = manager.getQuizAnswers()
        // If cancelled, stops before touching initialized or the model.
        ensureActive()
        // A true forceReload always gives false.
        store.initialized = service.hasMore && !forceReload
        store.storiesDataModel.feedStories(service.stories, read, selected, answers, store.storiesDataModel.isAscending)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        store.loggingService.error("reload exception in data source, categories = ${store.categories}", ex, "Storyteller")
    }
}
