/*
 * Builds the app's Retrofit: picks the environment from stored preferences, derives the base URL
 * from the production URL resource, and adds the OkHttp client, a kotlinx JSON converter and a
 * coroutine call adapter on the injected scope.
 */
package app.di3

import android.content.Context
import com.torsano.R
import com.torsano.domain.entities.Environment
import app.util3.CoroutineCallAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerPrefsStore
import retrofit2.Retrofit

class RetrofitProvider (
    private val context: Provider<Context>,
    private val preferenceService: Provider<PreferenceService>,
    private val okHttpClient: Provider<OkHttpClient>,
    private val json: Provider<Json>,
    private val coroutineScope: Provider<CoroutineScope>
) : dagger.internal.Factory<Retrofit> {
    override fun get(): Retrofit {

        // Unchecked cast: throws ClassCastException unless the bound PreferenceService is a
        // StorytellerPrefsStore.
        val prefs      = preferenceService.get() as StorytellerPrefsStore
        val okHttp     = okHttpClient.get()
        val jsonConfig = json.get()
        val scope      = coroutineScope.get()

        val baseUrl = run {
            // A stored override wins, then the stored environment, defaulting to production.
            val override = prefs.sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_ENVIRONMENT_OVERRIDE", null)
            // Only the three known serialized values match; a missing or unrecognized override
            // gives null and falls through to the stored environment.
            val env = when (override) {
                Environment.DEV.serializedValue -> Environment.DEV
                Environment.STAGING.serializedValue -> Environment.STAGING
                Environment.PRODUCTION.serializedValue -> Environment.PRODUCTION
                else -> null
            } ?: when (prefs.sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_ENVIRONMENT", "")) {
                // A missing key or any value other than DEV or STAGING selects production.
                Environment.DEV.serializedValue -> Environment.DEV
                Environment.STAGING.serializedValue -> Environment.STAGING
                else -> Environment.PRODUCTION
            }

            // Every environment starts from this resource string, and the non-production ones are
            // reached by editing its host.
            val production = context.get().getString(R.string.storyteller_base_url)
            if (env == Environment.PRODUCTION) {
                production
            } else {
                production.replaceFirst("://", "://${env.serializedValue}.")
            }
        }

        // baseUrl throws IllegalArgumentException if the derived string is not a valid http or
        // https URL.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttp)
                .addConverterFactory(
                    jsonConfig.asConverterFactory("application/json".toMediaType()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory(scope))
                .build()
        )
    }
}
