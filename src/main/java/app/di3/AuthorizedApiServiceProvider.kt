package app.di3

import com.torsano.api.AuthorizedApiService
import javax.inject.Provider
import retrofit2.Retrofit

class AuthorizedApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<AuthorizedApiService> {
    override fun get(): AuthorizedApiService {
        val retrofitInstance = retrofit.get()
        // The service keeps the base URL fixed when this Retrofit was built; environment changes
        // need a new Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(AuthorizedApiService::class.java)
        )
    }
}
