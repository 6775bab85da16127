/*
 * Runs LoadFeedLambda on the repository's IO dispatcher, suspending until the whole load,
 * including its main-dispatcher update, finishes.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StartFeedLoadLambda(
    val feed: ClipsRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        withContext(feed.ioDispatcher, LoadFeedLambda(feed))

    }

}
