package app.network2

import javax.inject.Inject
import connectivity.InternetChecker
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor @Inject constructor(
    private val internetChecker: InternetChecker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Fails before any network call when offline; "Network" is carried in the cause.
        return if(!internetChecker.isConnected()){
            throw Exception(Throwable("Network"))
        } else {
            chain.proceed(request)
        }
    }
}
