/*
 * Runs a cache write for one video as a coroutine body. It logs cancellation at debug level and
 * other failures at error level, and always hands control back to the preload service's priority
 * handling.
 */
package com.torsano.videocache

import android.net.Uri
import app.preload.VideoPreloadServiceImpl
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import java.io.InterruptedIOException
import kotlinx.coroutines.CoroutineScope

class VideoPreloadJob(
    private val cacheJob: CacheWriter,
    private val service: VideoPreloadServiceImpl,
    private val url: String,
    private val uri: Uri,
    private val removeOnFinish: Boolean
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            cacheJob.cache()
        } catch (e: InterruptedIOException) {
            service.loggingService.debug(
                "canceled caching ${url} video $uri",
                "VideoPreloadService"
            )
        } catch (e: Exception) {
            // HTTP response-code failures are left out of the error log, and other exceptions are
            // logged with the removeOnFinish flag.
            if (e !is InvalidResponseCodeException) {
                service.loggingService.error(
                    "cache job error $removeOnFinish $e",
                    e,
                    "VideoPreloadService"
                )
            }
        } finally {
            // Runs on success, cancellation and failure alike.
            service.applyPriority(removeOnFinish)
        }
    }

}
