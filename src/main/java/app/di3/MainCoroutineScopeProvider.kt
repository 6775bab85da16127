/*
 * Provides a coroutine scope on the injected main-immediate dispatcher; each get() creates a new
 * scope with its own SupervisorJob.
 */
package app.di3

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import javax.inject.Provider

class MainCoroutineScopeProvider(
    private val mainImmediateDispatcher: Provider<CoroutineDispatcher>
) : dagger.internal.Factory<CoroutineScope> {
    override fun get(): CoroutineScope {
        val dispatcher = mainImmediateDispatcher.get()
        // SupervisorJob keeps one failed child from cancelling the scope or its other children.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            CoroutineScope(
                SupervisorJob() + dispatcher
            )
        )
    }
}
