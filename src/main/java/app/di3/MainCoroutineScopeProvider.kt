package app.di3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.j
import on.b0
import on.h1_2
import javax.inject.Provider

class MainCoroutineScopeProvider(
    private val mainImmediateDispatcher: Provider<CoroutineDispatcher>
) : zl.d<b0> {
    override fun get(): b0 {
        val dispatcher = mainImmediateDispatcher.get()
        // Same shape as IoCoroutineScopeProvider; only the dispatcher binding differs, so keep the
        // two in step.
        return zl.g.e(
            j.a(
                h1_2.b() + dispatcher
            )
        )
    }
}
