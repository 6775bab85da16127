/*
 * Adds a Firebase ID token as a Bearer Authorization header to OkHttp requests, letting a few
 * public endpoints through without one. intercept routes each request by path and method and sends
 * most of them to authenticate. authenticate starts an asynchronous token fetch, then blocks on a
 * CountDownLatch until appendToken has written the token, or nothing, into a shared StringBuilder.
 */
package app.network2

import com.daltafen.remote.utils.booleanOrFalse
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import logging.Logger2
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
) : Interceptor {

    companion object{
        const val AUTH_HEADER = "Authorization"
        const val CONNECTION_HEADER = "Connection"
    }

    /**
     * Returns the server's response, or throws an IOException when no user is signed in and the
     * request is not one of the two allowed calls.
     */
    private fun authenticate(chain: Interceptor.Chain): Response {

        try {
            // With no signed-in user, only a POST to an emailAvailable URL or a GET of the
            // settings (utilities/config) proceeds; every other request throws.
            return if (firebaseAuth.currentUser == null) {
                if (chain.request().method == "POST" && chain.request().url.toString()
                        .contains("emailAvailable")
                ) {
                    chain.proceed(chain.request())
                } else if (chain.request().method == "GET" && chain.request()
                        .url.toString().contains("utilities/config")
                ) {
                    chain.proceed(chain.request())
                } else {
                    throw IOException("Not Authorized")
                }
            } else {
                val tokenBuilder = StringBuilder()
                val latch = CountDownLatch(1)
                // getIdToken(false) may return the cached token; the listener runs appendToken,
                // which always counts the latch down.
                firebaseAuth.currentUser?.getIdToken(false)?.addOnCompleteListener {
                    this.appendToken(tokenBuilder, latch, it)
                }?.addOnFailureListener {
                    logTokenFailure(it)
                }
                // Block until the ID token has been delivered or the wait expires
                val timeout = latch.await(60, TimeUnit.SECONDS)
                // await returns false only when 60 seconds pass before countDown is called.
                if (!timeout) {
                    throw Exception("Connection timeout")
                }

                // Empty when the token task failed, so the header value becomes "Bearer " with
                // nothing after it.
                val userToken = tokenBuilder.toString()
                chain.proceed(
                    chain.request().newBuilder()
                        .addHeader(AUTH_HEADER, "Bearer $userToken")
                        .addHeader(CONNECTION_HEADER, "close")
                        .build()
                )
            }
        }catch (e: Exception){
            if(e is SocketTimeoutException){
                throw Exception("Connection timeout")
            }
            else if(e is SSLHandshakeException){
                throw Exception("Connection timeout")
            }
            else {
                throw e
            }
        }
    }

    private fun appendToken(
        tokenBuilder: StringBuilder,
        latch: CountDownLatch,
        task: Task<GetTokenResult>
    ) {
        try {
            tokenBuilder.append(task.result?.token ?: "")
        } catch (e: RuntimeException) {
            Logger2.e(e)
        } finally {
            // This sits in finally so the waiting request thread is released even when reading the
            // task result throws.
            latch.countDown()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Branches are checked in order and the first match wins: the countries path (exact match,
        // case-insensitive) and any path containing /cms/legal skip authentication entirely.
        return when {
            request.url.encodedPath.equals("/utilities/countries",true) -> {
                chain.proceed(request)
            }
            request.url.encodedPath.contains("/cms/legal",true) -> {
                chain.proceed(request)
            }
            // A POST to /users is authenticated only when the current user is anonymous; otherwise
            // it proceeds with no Authorization header.
            request.url.encodedPath.equals("/users",true) && request.method.equals("post",true) -> {
                val firebaseCurrentUser = firebaseAuth.currentUser
                if(firebaseCurrentUser?.isAnonymous.booleanOrFalse()){
                    authenticate(chain)
                }
                else{
                    chain.proceed(request)
                }
            }
            else -> {
                authenticate(chain)
            }
        }
    }

    private fun logTokenFailure(it: Exception) {
        Logger2.d(it)
    }
}
