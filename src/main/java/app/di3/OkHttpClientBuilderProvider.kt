/*
 * Supplies an unbuilt OkHttp builder preset with timeouts and the shared response cache, so
 * callers such as ImageLoaderProvider build their own client.
 */
package app.di3

import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient

class OkHttpClientBuilderProvider(
    private val diskCache: Provider<Cache>
) : dagger.internal.Factory<OkHttpClient.Builder> {
    override fun get(): OkHttpClient.Builder {
        val cache = diskCache.get()

        // Each get() starts a fresh OkHttpClient.Builder, so one caller's changes never reach
        // another caller's builder.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .cache(cache)

        )
    }
}
