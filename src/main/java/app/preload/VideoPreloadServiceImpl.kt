/*
 * Caches the first megabyte of videos in the background through ExoPlayer's CacheWriter, launched
 * on the given coroutine scope. URIs already in the matching list, with ads and other videos
 * listed separately, are skipped. Writers are grouped by tag so that all of a tag's writes can be
 * cancelled together. Priority writes add -1000 to the shared PriorityTaskManager and use the
 * download factory, and CachingProgressListener removes that entry near completion. The service
 * also builds HLS and other media sources that read through the playback cache.
 */
package app.preload

import android.net.Uri
import app.inject.parseUri
import app.stories.ContentStatusRepository
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.torsano.logging.LoggingService
import com.torsano.videocache.VideoPreloadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class VideoPreloadServiceImpl (
    val downloadMediaSource: CacheDataSource.Factory,
    val playbackMediaSource: CacheDataSource.Factory,
    val defaultDataSource: DefaultDataSource.Factory,
    val coroutineScope: CoroutineScope,
    val loggingService: LoggingService,
    val taskManager: PriorityTaskManager,
    val statusRepo: ContentStatusRepository
) : VideoPreloadService
{

    companion object

    // Tags are weak keys and each set holds its writers weakly, so entries can vanish once nothing
    // else references them.
    val activeRequests = WeakHashMap<PreFetchTag, MutableSet<CacheWriter>>()

    override fun cacheVideo(uriString: String, tag: PreFetchTag, isAd : Boolean, usePriority: Boolean)
    {
        val uri = uriString.parseUri()
        // Only the first 1 MB of each video is cached.
        val dataSpec = DataSpec.Builder().setUri(uri)
            .setPosition(0)
            .setLength(1048576L)
            .build()

        // A URI counts as handled from the moment it is added, even if its write is still running
        // or has failed.
        val queue : CopyOnWriteArrayList<Uri> = if  (isAd) adQueue else videoQueue

        if(queue.contains(uri))
        {
            val s =  if (!isAd) "" else " ad"
            loggingService.log("cached$s $uriString, do nothing", "VideoPreloadService")
            return
        }

        // The cap is 100 entries. With 100 already listed, the oldest is dropped, and adding the
        // new one brings the count back to 100.
        if (queue.size > 99)
        {
            val removed = queue.removeFirst()
            loggingService.log("cache limit reached! removing oldest entry $removed", "VideoPreloadService")
        }


        val s =  if (isAd) " ad" else ""
        val dataSourceUri = dataSpec.uri
        loggingService.log("caching$s video $dataSourceUri", "VideoPreloadService")

        // CachingProgressListener later removes this entry, once 90% of the range is cached.
        applyPriority(usePriority)

        // The URI is recorded before the write starts, so a repeat call during the write returns
        // early.
        queue.add(dataSourceUri)
        val factory = if (usePriority) downloadMediaSource else playbackMediaSource
        val task = CacheWriter(
            factory.createDataSource(),
            dataSpec, null, CachingProgressListener(this@VideoPreloadServiceImpl, dataSourceUri, usePriority, isAd))
        // The first write for a tag creates its weak set of writers.
        val requests = activeRequests.getOrPut(tag) { Collections.newSetFromMap(WeakHashMap()) }
        requests.add(task)
        coroutineScope.launch(
            block = VideoPreloadJob(task, this@VideoPreloadServiceImpl, s, dataSourceUri, usePriority)
        )
    }


    // Ad URIs queued for caching, oldest first.
    val adQueue =
        CopyOnWriteArrayList<Uri>()

    // Non-ad video URIs queued for caching, oldest first.
    val videoQueue =
        CopyOnWriteArrayList<Uri>()


    internal fun applyPriority(
        usePriority: Boolean
    ) {
        if (usePriority) taskManager.add(-1000)
    }

    // PriorityTaskManager.proceed blocks the calling thread while any priority higher than -1000
    // is registered.
    fun proceedWithPriority(usePriority: Boolean) {
        if (usePriority) taskManager.proceed(-1000)
    }

    /**
     * The media source of an HLS stream, read through the playback cache.
     */
    fun preloadHlsVideo(url: String): MediaSource =
        HlsMediaSource.Factory(playbackMediaSource).createMediaSource(MediaItem.fromUri(url))

    /**
     * The media source of any other video, its type taken from the URL, read through the playback
     * cache.
     */
    fun preloadDashVideo(url: String): MediaSource =
        DefaultMediaSourceFactory(playbackMediaSource).createMediaSource(MediaItem.fromUri(url))

    // Only writers still held in the tag's set are cancelled, and an unknown tag does nothing.
    override fun cancelPreFetch(preFetcher: PreFetchTag) {
        val requests = activeRequests.remove(preFetcher)
        requests?.forEach { it.cancel() }
    }
}
