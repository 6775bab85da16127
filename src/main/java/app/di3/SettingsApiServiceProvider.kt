package app.di3

import com.torsano.settings.api.SettingsApi
import javax.inject.Provider
import retrofit2.Retrofit

class SettingsApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<SettingsApi> {
    override fun get(): SettingsApi {
        val retrofitInstance = retrofit.get()
        // create throws IllegalArgumentException unless SettingsApi is an
        // interface; the base URL comes from the Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(SettingsApi::class.java)
        )
    }
}
