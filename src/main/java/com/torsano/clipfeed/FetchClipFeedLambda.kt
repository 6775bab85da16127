/*
 * Fetches one clip feed from the repository's remote source, cast to ClipFeedRepository, as a
 * suspending block whose CoroutineScope argument is unused; LoadFeedLambda runs it with async and
 * awaits the result.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import com.torsano.domain.entities.Error.ContentNotFoundError
import com.torsano.search.SearchInput
import app.inject.ContentNotFoundNotifier
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.clips.ClipFeed
import app.clips3.ClipFeedRepository
import kotlin.coroutines.cancellation.CancellationException

class FetchClipFeedLambda(
    val clipRef: SearchInput?,
    val feed: ClipsRepositoryImpl,
    val query: String,
) : suspend (CoroutineScope) -> ClipFeed {

    override suspend fun invoke(scope: CoroutineScope): ClipFeed {
        return try {
            // A non-null clipRef always takes precedence, and query is sent only when clipRef is
            // null.
            if (clipRef != null) {
                (feed.remoteDataSource as ClipFeedRepository).fetchClipFeed(clipRef)
            } else {
                (feed.remoteDataSource as ClipFeedRepository).fetchClipFeedById(query)
            }
        } catch (e: CancellationException) {
            // Rethrown before the general handler so cancellation stops the caller instead of
            // becoming an empty feed.
            throw e
        } catch (e: Exception) {
            // Any other exception is logged, reported as content not found with count 0, and
            // replaced by ClipFeed.EMPTY, so callers see only cancellation thrown.
            feed.loggingService.error("Error fetching clip feed", e, "Storyteller")
            (feed.storyRepoFlow as ContentNotFoundNotifier).emitContentNotFound(false,
                ContentNotFoundError,
                0)
            // The shared EMPTY instance lets LoadFeedLambda detect failure by identity.
            ClipFeed.EMPTY
        }
    }
}
