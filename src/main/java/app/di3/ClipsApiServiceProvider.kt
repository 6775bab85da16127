package app.di3

import com.torsano.clips.ClipsAuthorizedApiService
import javax.inject.Provider
import retrofit2.Retrofit

class ClipsApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : zl.d<ClipsAuthorizedApiService> {
    override fun get(): ClipsAuthorizedApiService {
        val retrofitInstance = retrofit.get()

        // create throws IllegalArgumentException unless ClipsAuthorizedApiService is an interface;
        // the base URL comes from the Retrofit.
        return zl.g.e(
            retrofitInstance.create(ClipsAuthorizedApiService::class.java)
        )
    }
}
