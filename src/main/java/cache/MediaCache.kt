/*
 * Holds one process-wide SimpleCache stored in the "media" folder under the app's cache directory.
 * It is created on the first getOrCreateCache call; later calls return the same instance and
 * ignore the evictor and database provider passed in.
 */
package cache

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class MediaCache {
    companion object {
        var cache: SimpleCache? = null

        fun getOrCreateCache(context: Context, evictor: LeastRecentlyUsedCacheEvictor,
                             databaseProvider: DatabaseProvider): SimpleCache {
            if (cache == null){
                cache = SimpleCache(File(context.cacheDir, "media"), evictor, databaseProvider)
            }
            return cache as SimpleCache
        }
    }
}
