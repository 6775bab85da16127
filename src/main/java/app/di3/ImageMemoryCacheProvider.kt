/*
 * Builds the Coil in-memory image cache, sized at a quarter of the memory Coil treats as available
 * to this app.
 */
package app.di3

import android.content.Context
import coil.memory.MemoryCache
import javax.inject.Provider

class ImageMemoryCacheProvider(
    private val context: Provider<Context>
) : dagger.internal.Factory<MemoryCache> {
    override fun get(): MemoryCache {
        val ctx = context.get()

        return dagger.internal.Preconditions.checkNotNullFromProvides(
            MemoryCache.Builder(ctx)
                .maxSizePercent(0.25)
                .build()
        )
    }
}
