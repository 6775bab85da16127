/*
 * Builds a Retrofit service from the shared factory steps, authenticated with AuthInterceptor.
 * Each provideService call creates a new OkHttp client.
 */
package app.remote

import app.network2.AuthInterceptor
import app.network2.ConnectivityInterceptor
import com.daltafen.remote.service.NBAService
import com.belravel.nba.warriors.R
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import okhttp3.OkHttpClient

object NbaServiceProvider : BaseServiceFactory() {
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
     * The base URL comes from the api_base_url string resource, read through
     * FirebaseApp.getInstance(), which throws if Firebase has not been initialized.
     */
    private fun createService(okHttpClient: OkHttpClient, gson: Gson) = createRetrofit(
        okHttpClient, gson, FirebaseApp.getInstance().applicationContext.getString(R.string.api_base_url)
    ).create(NBAService::class.java)
}
