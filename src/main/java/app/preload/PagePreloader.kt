/*
 * Enqueues image loads for a page's pictures, choosing the URIs by page type, with Coil's disk
 * cache turned off. Each enqueued request's disposable is stored under its tag in the shared
 * registry, and its listener holds a DisposableRemover built from this preloader and the tag.
 */
package app.preload

import android.content.Context
import app.inject.DisposableListener
import app.inject.DisposableRegistry
import app.stories.ContentStatusRepository
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType
import com.torsano.videocache.DisposableRemover

class PagePreloader (
    val applicationContext: Context,
    val statusRepo: ContentStatusRepository,
    val coilRequestWatcher: DisposableRegistry,
    val imageLoader: ImageLoader
) : ImagePreloadService
{
    override fun preloadPage(page: Page, tag: PreFetchTag) {
        // For video pages only the play card image is loaded here, not the video.
        if (page.type == PageType.VIDEO) {
            preloadUri(page.playCardUri, tag)
        }

        if (page.type == PageType.IMAGE) {
            preloadUri(page.uri, tag)
        }

        if (page.type == PageType.POLL) {
            // The poll's own image comes first, then one image per option.
            val uris = listOf(page.engagementData.poll.imageUri) + (page.engagementData.poll.options.map { it.imageUri })
            // Empty strings are dropped before nulls, so neither value reaches the loader.
            uris.filter { it != "" }.filterNotNull().forEach { preloadUri(it, tag) }
        }

        if (page.type == PageType.QUIZ) {
            page.engagementData.quiz.imageUris.forEach { preloadUri(it, tag) }
        }
    }

    override fun preloadUri(uri: String, tag: PreFetchTag) {
        // The listener is created before the request exists, so its disposable can only be set
        // after enqueue returns.
        val listener = DisposableListener(DisposableRemover(this, tag))
        val request = ImageRequest.Builder(applicationContext)
            .data(uri)
            .diskCachePolicy(CachePolicy.DISABLED)
            .listener(listener)
            .build()
        val disposable = imageLoader.enqueue(request)

        listener.disposable = disposable
        // The map is locked on itself while read and written. The first request for a tag creates
        // its list, and later requests append to it.
        synchronized(coilRequestWatcher.disposables) {
            if (coilRequestWatcher.disposables.containsKey(tag))
                coilRequestWatcher.disposables[tag]!!.add(disposable!!)
            else
                coilRequestWatcher.disposables[tag] = arrayListOf(disposable!!)
        }

    }
}
