package app.di3

import com.torsano.api2.SearchApi
import javax.inject.Provider
import retrofit2.Retrofit

class SearchApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<SearchApi> {
    override fun get(): SearchApi {
        val retrofitInstance = retrofit.get()
        // create throws IllegalArgumentException unless SearchApi is an
        // interface; the base URL comes from the Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(SearchApi::class.java)
        )
    }
}
