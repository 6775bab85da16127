/*
 * Builds the OkHttpClient from an injected builder, adding Brotli decompression and API key
 * interceptors, a connection pool that keeps no idle connections, and HTTP/1.1 as the only
 * protocol.
 */
package app.di2

import com.torsano.init.ApiKeyInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.brotli.BrotliInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class OkHttpClientFactory(
    private val builderProvider: Provider<OkHttpClient.Builder>,
    private val interceptorProvider: Provider<ApiKeyInterceptor>
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        val builder = builderProvider.get()
        val apiKeyInterceptor = interceptorProvider.get()
        val brotliInterceptor = BrotliInterceptor
        // With zero idle connections and a one-nanosecond keep-alive, a connection is not held for
        // reuse once it goes idle.
        val connectionPool = ConnectionPool(maxIdleConnections = 0, keepAliveDuration = 1L, timeUnit = TimeUnit.NANOSECONDS)

        // Application interceptors run in the order added, so the Brotli interceptor wraps the API
        // key interceptor and sees each request first and each response last.
        val okHttpClient: OkHttpClient = Preconditions.checkNotNullFromProvides(
            builder
                .addInterceptor(brotliInterceptor)
                .addInterceptor(apiKeyInterceptor)
                .connectionPool(connectionPool)
                .protocols(listOf(Protocol.HTTP_1_1))
                .build()
        ) as OkHttpClient
        return okHttpClient
    }
}
