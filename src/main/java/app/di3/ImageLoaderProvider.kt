/*
 * Assembles the Coil ImageLoader from the injected memory and disk caches and a client built from
 * the shared OkHttp builder, decoding into compact software bitmaps.
 */
package app.di3

import android.content.Context
import android.graphics.Bitmap
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import javax.inject.Provider
import okhttp3.OkHttpClient

class ImageLoaderProvider(
    private val context: Provider<Context>,
    private val okHttpClientBuilder: Provider<OkHttpClient.Builder>,
    private val memoryCache: Provider<MemoryCache>,
    private val diskCache: Provider<DiskCache>
) : dagger.internal.Factory<ImageLoader> {
    override fun get(): ImageLoader {
        val ctx        = context.get()
        val okHttpBase = okHttpClientBuilder.get()
        val memCache   = memoryCache.get()
        val disCache   = diskCache.get()

        // Building here gives the loader its own client, which keeps the builder's timeouts and
        // HTTP cache.
        val okHttpClient = okHttpBase.build()
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            ImageLoader.Builder(ctx)
                .memoryCache { memCache }
                .diskCache { disCache }
                .allowHardware(false)
                .allowRgb565(true)
                .okHttpClient { okHttpClient }
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build()
        )
    }
}
