/*
 * Builds a service client with AuthInterceptor from the same api_base_url resource that
 * NbaServiceProvider reads, so both Retrofit instances share one base URL but expose different
 * service interfaces.
 */
package app.remote

import app.network2.AuthInterceptor
import app.network2.ConnectivityInterceptor
import com.daltafen.remote.service.UserService
import com.belravel.nba.warriors.R
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import okhttp3.OkHttpClient

object UserServiceProvider : BaseServiceFactory() {
    fun provideService(
        isDebug: Boolean, networkConnectionInterceptor: ConnectivityInterceptor, authTokenInterceptor: AuthInterceptor
    ) = createService(
        createHttpClient(
            createLoggingInterceptor(
                isDebug
            ), networkConnectionInterceptor, authTokenInterceptor
        ), Gson()
    )

    /**
     * A new OkHttp client, with its own connection pool, is built on every provideService call.
     */
    private fun createService(okHttpClient: OkHttpClient, gson: Gson) = createRetrofit(
        okHttpClient, gson, FirebaseApp.getInstance().applicationContext.getString(R.string.api_base_url)
    ).create(UserService::class.java)
}
