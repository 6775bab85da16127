/*
 * Opens the ExoPlayer video cache in its own folder under the app cache directory, with
 * least-recently-used eviction.
 */
package app.di3

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class VideoCacheProvider(
    private val context: Provider<Context>
) : Factory<SimpleCache> {
    override fun get(): SimpleCache {
        val ctx = context.get()
        // Each get() makes a new SimpleCache on the same folder, and SimpleCache permits one
        // instance per folder at a time, so the earlier one must be released first.
        return Preconditions.checkNotNullFromProvides(
            SimpleCache(
                File(ctx.cacheDir, "storyteller_video_cache"),
                LeastRecentlyUsedCacheEvictor(20971520L), //20 mb
                StandaloneDatabaseProvider(ctx)
            )
        )
    }
}
