package app.di3

import android.content.Context
import cf.g0
import com.torsano.exoplayer2.upstream.d
import javax.inject.Provider

class DefaultHttpDataSourceFactoryProvider(
    private val context: Provider<Context>
) : zl.d<d.b> {

    override fun get(): d.b {
        val ctx = context.get()

        // Built per call; "ReelkitSDK" is fixed, so every factory gets the same value from g0.k0.
        return zl.g.e(
            d.b()
                .b(g0.k0(ctx, "ReelkitSDK"))
        )
    }
}
