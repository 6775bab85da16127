/*
 * Builds the Coil disk cache for images in its own folder under the app cache directory.
 */
package app.di3

import android.content.Context
import coil.disk.DiskCache
import java.io.File
import javax.inject.Provider

class ImageDiskCacheProvider(
    private val context: Provider<Context>
) : dagger.internal.Factory<DiskCache> {
    override fun get(): DiskCache {
        val ctx = context.get()

        // The cap is 2% of the volume's free space, so 1 GB free gives about 20 MB.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            DiskCache.Builder()
                .directory(File(ctx.cacheDir,"storyteller_image_cache"))
                .maxSizePercent(0.02)
                .build()
        )
    }
}
