/*
 * Fails each request early with an IOException when InternetChecker reports no connection, so
 * later interceptors and the network call never run; otherwise it passes the request on unchanged.
 */
package app.network2

import javax.inject.Inject
import connectivity.InternetChecker
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ConnectivityInterceptor @Inject constructor(
    private val internetChecker: InternetChecker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return if(!internetChecker.isConnected()){
            throw IOException(Throwable("Network"))
        } else {
            chain.proceed(request)
        }
    }
}
