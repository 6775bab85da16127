/*
 * Chooses which session-aware Retrofit instance backs login calls, based on the ConfigManager's
 * isSportXR flag.
 */
package com.dranotix.tickets.login

import android.content.Context
import com.dranotix.tickets.network.retrofit.RetrofitObject
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import retrofit2.Retrofit

class ConfigurationWrapper(private val configManager: ConfigManager) {
    /**
     * The same context and session data go to either builder, so only the RetrofitObject factory
     * differs between the two branches.
     */
    internal fun getRetrofit(context: Context, sessionData: SessionInterceptor.Data): Retrofit {
        return if (configManager.isSportXR) {
            RetrofitObject.buildSportXRSessionRetrofit(context, sessionData)
        } else {
            RetrofitObject.buildSessionRetrofit(context, sessionData)
        }
    }
}
