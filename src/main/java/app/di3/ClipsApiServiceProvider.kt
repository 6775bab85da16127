package app.di3

import com.torsano.clips.ClipsAuthorizedApiService
import javax.inject.Provider
import retrofit2.Retrofit

class ClipsApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<ClipsAuthorizedApiService> {
    override fun get(): ClipsAuthorizedApiService {
        val retrofitInstance = retrofit.get()

        // create throws IllegalArgumentException unless ClipsAuthorizedApiService is an interface;
        // the base URL comes from the Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(ClipsAuthorizedApiService::class.java)
        )
    }
}
