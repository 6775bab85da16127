package app.di3

import com.torsano.settings.SettingsAuthorizedApiService
import javax.inject.Provider
import retrofit2.Retrofit

class SettingsApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<SettingsAuthorizedApiService> {
    override fun get(): SettingsAuthorizedApiService {
        val retrofitInstance = retrofit.get()
        // create throws IllegalArgumentException unless SettingsAuthorizedApiService is an
        // interface; the base URL comes from the Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(SettingsAuthorizedApiService::class.java)
        )
    }
}
