/*
 * Builds a service the same way as the other providers, but the client carries
 * MissingTokenInterceptor in the auth slot and the base URL comes from its own string resource.
 * Each provideService call creates a new client.
 */
package app.remote

import app.network2.ConnectivityInterceptor
import app.network2.MissingTokenInterceptor
import com.daltafen.remote.service.UberService
import com.belravel.nba.warriors.R
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import okhttp3.OkHttpClient

object UberServiceProvider : BaseServiceFactory() {
    fun provideService(
        isDebug: Boolean, networkConnectionInterceptor: ConnectivityInterceptor, authTokenInterceptor: MissingTokenInterceptor
    ) = createService(
        createHttpClient(
            createLoggingInterceptor(
                isDebug
            ), networkConnectionInterceptor, authTokenInterceptor
        ), Gson()
    )

    /**
     * FirebaseApp.getInstance() throws if Firebase has not been initialized.
     */
    private fun createService(okHttpClient: OkHttpClient, gson: Gson) = createRetrofit(
        okHttpClient, gson, FirebaseApp.getInstance().applicationContext.getString(R.string.uber_base_url)
    ).create(UberService::class.java)
}
