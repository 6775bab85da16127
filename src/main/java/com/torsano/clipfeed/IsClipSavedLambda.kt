/*
 * Answers, through the in-memory data source's isAdClip check, whether the given clip counts as an
 * ad; the scope is unused.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.clips.Clip

class IsClipSavedLambda(
    val feed: ClipsRepositoryImpl,
    val item: Clip,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return feed.inMemoryDataSource.isAdClip(item)
    }

}
