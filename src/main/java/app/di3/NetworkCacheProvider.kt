/*
 * Provides the OkHttp response cache in a fixed folder under the app cache directory, emptied each
 * time get() runs.
 */
package app.di3

import android.content.Context
import java.io.File
import javax.inject.Provider
import okhttp3.Cache

class NetworkCacheProvider(
    private val context: Provider<Context>
) : dagger.internal.Factory<Cache> {
    override fun get(): Cache {
        val ctx = context.get()
        val tempDirCache = File(ctx.cacheDir, "storyteller_net_cache")
        if (tempDirCache.exists())
            tempDirCache.deleteRecursively()

        // 30L * 1024L * 1024L is 31,457,280 bytes, the size limit for cached responses.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            Cache(tempDirCache, 30L * 1024L * 1024L)
        )
    }
}
