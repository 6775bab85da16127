package app.di3

import com.torsano.settings.SettingsAuthorizedApiService
import javax.inject.Provider
import retrofit2.Retrofit

class SettingsApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : zl.d<SettingsAuthorizedApiService> {
    override fun get(): SettingsAuthorizedApiService {
        val retrofitInstance = retrofit.get()
        // create throws IllegalArgumentException unless SettingsAuthorizedApiService is an
        // interface; the base URL comes from the Retrofit.
        return zl.g.e(
            retrofitInstance.create(SettingsAuthorizedApiService::class.java)
        )
    }
}
