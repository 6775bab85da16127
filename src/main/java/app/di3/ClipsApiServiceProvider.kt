package app.di3

import com.torsano.clipfeed2.ClipFeedApi
import javax.inject.Provider
import retrofit2.Retrofit

class ClipsApiServiceProvider(
    private val retrofit: Provider<Retrofit>
) : dagger.internal.Factory<ClipFeedApi> {
    override fun get(): ClipFeedApi {
        val retrofitInstance = retrofit.get()

        // create throws IllegalArgumentException unless ClipFeedApi is an interface;
        // the base URL comes from the Retrofit.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            retrofitInstance.create(ClipFeedApi::class.java)
        )
    }
}
