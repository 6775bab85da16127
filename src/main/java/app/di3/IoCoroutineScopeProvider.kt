package app.di3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.j
import on.b0
import on.h1_2
import javax.inject.Provider

class IoCoroutineScopeProvider(
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : zl.d<b0> {
    override fun get(): b0 {
        val dispatcher = ioDispatcher.get()
        // Each get() builds a new scope from its own h1_2.b() call plus the injected dispatcher.
        return zl.g.e(
            j.a(
                h1_2.b() + dispatcher
            )
        )
    }
}
