package app.di3

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import javax.inject.Provider

class IoCoroutineScopeProvider(
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : dagger.internal.Factory<CoroutineScope> {
    override fun get(): CoroutineScope {
        val dispatcher = ioDispatcher.get()
        // Each get() builds a new scope from its own SupervisorJob() call plus the injected dispatcher.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            CoroutineScope(
                SupervisorJob() + dispatcher
            )
        )
    }
}
