/*
 * Builds the StoryApi service from the injected Retrofit, so its base URL, HTTP client, converters
 * and call adapters all come from that Retrofit.
 */
package app.di3

import com.torsano.api.StoryApi
import javax.inject.Provider
import retrofit2.Retrofit

class AuthorizedApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<StoryApi> {
    override fun get(): StoryApi {
        val retrofitInstance = retrofit.get()
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(StoryApi::class.java)
        )
    }
}
