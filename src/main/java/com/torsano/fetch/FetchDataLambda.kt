/*
 * Loads story content in a fixed order of priority: direct IDs first, then a search input, then
 * the category row. Any failure other than cancellation is reported to the delegate as
 * content-not-found and then rethrown as ContentNotFoundError.
 */
package com.torsano.fetch

import com.torsano.domain.entities.Error.ContentNotFoundError
import com.torsano.search.SearchInput
import app.inject.ContentNotFoundNotifier
import storyteller.prefs.StorytellerPrefsStore
import app.stories.StoryLoader
import kotlin.coroutines.cancellation.CancellationException

internal class FetchDataLambda(
    private val repository: StoryLoader,
    private val categories: List<String>,
    private val storyId: String?,
    private val userId: String?,
    private val pageId: String?,
    private val story: SearchInput?,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        repository.loggingService.log("fetchData, categories $categories", "Storyteller")
        try {
            // A single non-null ID is enough to take this branch. The external user ID is read
            // from the stored preferences and is null when no user is stored.
            if (listOfNotNull(storyId, userId, pageId).isNotEmpty()) {
                val userInput = (repository.preferenceService as StorytellerPrefsStore).getUser()
                val externalUserId = userInput?.externalId

                // fetch by the given ids if we have any
                repository.storyDtoRepo.loadStory(storyId, userId, pageId, externalUserId)
                return
            }

            story?.let {
                // fetch search story
                repository.storyDtoRepo.fetchStory(it, repository.userAttributes.customAttributes)
                return
            }

            // fetch by categories as normal
            repository.fetchStoryRow(categories)
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, so a cancelled coroutine does not reach the
            // catch-all below and is not reported as missing content.
            throw e
        } catch (e: Exception) {
            (repository.delegate as ContentNotFoundNotifier).emitContentNotFound(false, ContentNotFoundError, 0)
            throw ContentNotFoundError
        }
    }
}
