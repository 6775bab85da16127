/*
 * Creates the HTTP data source factory that sits behind the cache-backed video sources, with a
 * fixed user agent on every request.
 */
package app.di3

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DefaultHttpDataSourceFactoryProvider(
    private val context: Provider<Context>
) : Factory<DefaultHttpDataSource.Factory> {

    override fun get(): DefaultHttpDataSource.Factory {
        val ctx = context.get()

        // getUserAgent adds the app's version name and Android and library details to the given
        // name.
        return Preconditions.checkNotNullFromProvides(
            DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(ctx, "ReelkitSDK"))
        )
    }
}
