package com.torsano.scope

import app.flow.factory.StorytellerDataSource
import app.stories.UserStatusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Emits a Unit event on the owner's dispatcher, updates the stories data
 * model with the read page ids, selected answers and quiz answers when any
 * pages were read, and then reloads the data source.
 *
 * @property owner the data source this lambda works on.
 */
internal class RefreshSubscriptionsLambda(
    private val owner: StorytellerDataSource,
) {
    /**
     * Throws CancellationException after the event is emitted if the scope was cancelled, so the
     * model update and the reload are skipped.
     */
    suspend operator fun invoke(currentScope: CoroutineScope) {
        // emit a Unit event on the owner's dispatcher
        withContext(owner.defaultDispatcher) {
            val eventEmitter = EmitUnitLambda(owner)
            eventEmitter.invoke()
        }
        // ensure this coroutine hasn't been cancelled before continuing
        currentScope.ensureActive()

        // update the data model if read ids are present
        val statusManager = owner.statusRepo as UserStatusManager
        // Copying under the lock gives a snapshot that later changes to `readPageIds` cannot
        // alter.
        val readIds = synchronized(statusManager) {
            statusManager.readPageIds.toSet()
        }
        // With no read pages, `initialized` and the model are left as they are, but the reload
        // still runs.
        if (readIds.isNotEmpty()) {
            // Refreshed before `update` so the model gets the service's current value.
            owner.initialized = owner.storyService.hasMore
            owner.storiesDataModel.feedStories(
                owner.storyService.stories,
                readIds,
                statusManager.getSelectedAnswerIds(),
                statusManager.getQuizAnswers(),
                owner.storiesDataModel.isAscending,
            )
        }
        owner.javaClass
        // reload the data source in a new coroutine scope
        coroutineScope { reloadDataSource(owner, null, null, null, false) }
    }
}
