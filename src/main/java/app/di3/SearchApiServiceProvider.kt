package app.di3

import com.torsano.api2.SearchAuthorizedApiService
import javax.inject.Provider
import retrofit2.Retrofit

class SearchApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<SearchAuthorizedApiService> {
    override fun get(): SearchAuthorizedApiService {
        val retrofitInstance = retrofit.get()
        // create throws IllegalArgumentException unless SearchAuthorizedApiService is an
        // interface; the base URL comes from the Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(SearchAuthorizedApiService::class.java)
        )
    }
}
