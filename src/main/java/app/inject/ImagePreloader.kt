package app.inject

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.SuccessResult
import app.preload.ImagePreloadService
import app.preload.PreFetchTag
import com.torsano.domain.entities.stories.Story
import app.preload.VideoPreloadService

/**
 * Loads images into views and bitmaps through the shared [ImageLoader].
 */
class ImagePreloader(
    internal val imagePreloadService: ImagePreloadService,
    internal val videoPreloadService: VideoPreloadService,
    internal val coilRequestWatcher: DisposableRegistry,
    internal val loader: ImageLoader
) {


    /**
     * Returns the request's Disposable so callers can cancel a load whose view gets reused.
     */
    fun loadImage(
        image: AppCompatImageView,
        url: String?,
        callback: AbstractInterceptor = EmptyRequestInterceptor.INSTANCE,
        withMemoryCachePolicy: Boolean = false
    ): Disposable {
        val uri = url.parseUri()
        val request = ImageRequest.Builder(image.context).data(uri)
            .target(image)
        request.listener(callback)
        // The memory cache policy is set only when withMemoryCachePolicy is true.
        if (withMemoryCachePolicy)
            request.memoryCachePolicy(CachePolicy.ENABLED)

        return loader.enqueue(request.build())
    }

    /**
     * Suspends until the load finishes. It returns null on any non-success result, or when the
     * drawable is not a BitmapDrawable.
     */
    suspend fun loadBitmap(url: String, context: Context): Bitmap? {
        //create a request to load the image
        val request = ImageRequest.Builder(context)
            .data(url).build()
        //load the image, then await it
        when (val result = loader.execute(request)) {
            is SuccessResult -> {
                // Other drawable types, for example animated ones, yield null rather than a
                // converted bitmap.
                val drawable: BitmapDrawable = result.drawable as? BitmapDrawable ?: return null
                return drawable.bitmap
            }
            else -> {}
        }
        return null
    }

    /**
     * Preloads the first page of a clip tile while the tile is bound.
     */
    fun preloadClip(story: Story, tag: PreFetchTag) {
        story.pages.firstOrNull()?.let { imagePreloadService.preloadPage(it, tag) }
    }

    /**
     * Drops the image and video loads still pending for a tile that is recycled.
     */
    fun cancelPreload(tag: PreFetchTag) {
        coilRequestWatcher.disposeFor(tag)
        videoPreloadService.cancelPreFetch(tag)
    }
}
