/*
 * Adds the given Ad to the repository's in-memory data source, ignoring the coroutine scope it
 * receives.
 */
package com.torsano.clipfeed

import ads2.Ad
import app.clips.ClipsRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class SaveClipLambda(
    val feed: ClipsRepositoryImpl,
    val clip: Ad,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        feed.inMemoryDataSource.addAd(clip)
    }

}
