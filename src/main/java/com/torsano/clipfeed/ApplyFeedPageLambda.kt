/*
 * Hands a fetched clip feed page to the repository's in-memory data source; LoadFeedLambda runs it
 * on the main dispatcher.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.clips.ClipFeed

class ApplyFeedPageLambda(
    val feed: ClipsRepositoryImpl,
    val page: ClipFeed,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        feed.inMemoryDataSource.loadClipFeed(page)
    }

}
