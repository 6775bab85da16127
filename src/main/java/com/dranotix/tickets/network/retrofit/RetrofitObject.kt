/*
 * Builds Retrofit clients against one base URL with Gson conversion, in three variants that differ
 * only in their interceptors and timeouts. Each call creates a fresh OkHttpClient and Retrofit,
 * stores it in the shared retrofit field and returns it, so the field holds whichever one these
 * methods built most recently.
 */
package com.dranotix.tickets.network.retrofit

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitObject {
    var retrofit: Retrofit? = null
    fun build(context: Context): Retrofit {
        // This client adds only environment headers and keeps OkHttp's default timeouts; no
        // session tokens are attached.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit!!
    }

    fun buildSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        // Application interceptors run in the order they are added, so environment headers are set
        // before session headers. The four 30-second timeouts limit the whole call as well as each
        // connect, read and write phase.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .callTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit!!
    }
    fun buildSportXRSessionRetrofit(
        context: Context,
        data: SessionInterceptor.Data
    ): Retrofit {
        // Same as the session client plus the SportXR header, which takes the host token from the
        // same data object.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .addInterceptor(SportXRInterceptor(data))
            .callTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit!!
    }
}
