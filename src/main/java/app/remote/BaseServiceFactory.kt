/*
 * Holds the shared steps for building Retrofit services: a logging interceptor, an OkHttp client,
 * and a Retrofit instance with an RxJava2 call adapter and a Gson converter. Subclasses call these
 * steps in that order, feeding each result into the next.
 */
package app.remote

import com.daltafen.remote.interceptors.ErrorInterceptor
import com.google.gson.Gson
import app.network2.CrashlyticsLogger
import app.network2.ConnectivityInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class BaseServiceFactory {
    protected fun createLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor(CrashlyticsLogger)
        // BODY logs headers and bodies in debug builds, and BASIC logs only request and response
        // lines otherwise. The Authorization value is masked in either case.
        httpLoggingInterceptor.level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        httpLoggingInterceptor.redactHeader("Authorization")
        return httpLoggingInterceptor
    }

    /**
     * Interceptors run in the order they are added (connectivity, auth, error, then logging), so
     * logging sees headers added by the earlier ones. Failed connections are not retried, and each
     * timeout is 60 seconds.
     */
    protected fun createHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor, networkConnectionInterceptor: ConnectivityInterceptor, authTokenInterceptor: Interceptor
    ) = OkHttpClient.Builder().addInterceptor(networkConnectionInterceptor).addInterceptor(authTokenInterceptor).addInterceptor(
        ErrorInterceptor()
    ).addInterceptor(httpLoggingInterceptor).connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(
        60, TimeUnit.SECONDS
    ).retryOnConnectionFailure(false).build()

    protected fun createRetrofit(okHttpClient: OkHttpClient, gson: Gson, baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addCallAdapterFactory(
        RxJava2CallAdapterFactory.create()
    ).addConverterFactory(GsonConverterFactory.create(gson)).build()
}
