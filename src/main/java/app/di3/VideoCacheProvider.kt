package app.di3

import android.content.Context
import com.torsano.exoplayer2.upstream.cache.h
import java.io.File
import javax.inject.Provider

class VideoCacheProvider(
    private val context: Provider<Context>
) : zl.d<h> {
    override fun get(): h {
        val ctx = context.get()
        // 20971520 is 20 × 1024 × 1024 bytes; the directory sits under cacheDir, which Android may
        // clear.
        return zl.g.e(
            h(
                File(ctx.cacheDir, "storyteller_video_cache"),
                bf.i(20971520L), //20 mb
                md.b(ctx)
            )
        )
    }
}
