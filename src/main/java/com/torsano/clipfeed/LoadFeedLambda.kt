/*
 * Loads the clip feed end to end: emits a debug event, snapshots the current collection and
 * position values, fetches the feed in a child coroutine, applies it on the main dispatcher, then
 * reports success with the clip count.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import app.inject.ContentNotFoundNotifier
import app.inject.DebugReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.torsano.domain.entities.clips.ClipFeed

class LoadFeedLambda(
    val feed: ClipsRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

            (feed.storyRepoFlow as ContentNotFoundNotifier).events.tryEmit(DebugReporter.INSTANCE)

            // Both values are read once, so later changes to either flow do not affect this load.
            val query = feed.inMemoryDataSource.collectionFlow().value
            val request = feed.inMemoryDataSource.positionFlow().value

            val pageDeferred =
                scope.async(block = FetchClipFeedLambda(request, feed, query))

            // A failed fetch yields ClipFeed.EMPTY and has already reported its failure, so
            // success is reported only for a fetched feed.
            val loaded: ClipFeed = pageDeferred.await()

            // Applied before the success report, so listeners hear the count only after the page
            // is in memory.
            withContext(feed.mainDispatcher, ApplyFeedPageLambda(feed, loaded))

            if (loaded !== ClipFeed.EMPTY) {
                feed.storyRepoFlow.emitContentNotFound(true, null, loaded.clips.size)
            }

    }

}
