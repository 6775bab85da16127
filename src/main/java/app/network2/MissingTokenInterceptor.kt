/*
 * Sends every request with the fixed Authorization value "Token MISSING" and a "Connection: close"
 * header, with no signed-in user or token lookup needed. intercept delegates directly to
 * proceedWithMissingToken.
 */
package app.network2

import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class MissingTokenInterceptor @Inject constructor() : Interceptor {

    companion object{
        const val AUTH_HEADER = "Authorization"
        const val CONNECTION_HEADER = "Connection"
    }

    private fun proceedWithMissingToken(chain: Interceptor.Chain): Response {

        try {
            return chain.proceed(
                    chain.request().newBuilder()
                        .addHeader(AUTH_HEADER, "Token MISSING")
                        .addHeader(CONNECTION_HEADER, "close")
                        .build()
                )
        } catch (e: Exception) {
            // A SocketTimeoutException is rethrown as a plain Exception with the message
            // "Connection timeout"; other failures propagate unchanged.
            if(e is SocketTimeoutException){
                throw Exception("Connection timeout")
            }
            else{
                throw e
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithMissingToken(chain)
    }
}
