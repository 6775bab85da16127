/*
 * Clears the ads held by the repository's in-memory data source; the scope argument is unused.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class RefreshFeedLambda(
    val feed: ClipsRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        feed.inMemoryDataSource.clearAds()
    }

}
