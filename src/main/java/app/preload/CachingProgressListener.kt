/*
 * Logs when a video cache write has stored its whole requested range and, for priority writes,
 * removes the owner's -1000 task-manager entry once at least 90% of the range is cached.
 */
package app.preload

import android.net.Uri
import com.google.android.exoplayer2.upstream.cache.CacheWriter

internal class CachingProgressListener(val owner : VideoPreloadServiceImpl, val uri : Uri, val usePriority : Boolean, val isAd : Boolean) : CacheWriter.ProgressListener {

    var nextTriggered = false

    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long
    ) {
        if (requestLength <= bytesCached) {
            // The entire range has been cached.
            val s =  if (isAd) " ad" else ""
            owner.loggingService.log("caching$s video Done $uri ", "VideoPreloadService")
        } else {

            // For a 1048576-byte request this first passes at 943719 bytes; nextTriggered limits
            // the removal to once per listener.
            if (usePriority && !nextTriggered && (bytesCached * 1.0 / requestLength) >= 0.9)
            {
                nextTriggered = true
                owner.taskManager.remove(-1000)
                owner.loggingService.log("caching proceed next $uri ", "VideoPreloadService")
            }
        }
    }
}
