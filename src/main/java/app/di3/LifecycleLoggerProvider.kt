/*
 * Wires a ProcessLifecycleTracker to the injected lifecycle owner and logging service, resolving
 * both providers on each get().
 */
package app.di3

import androidx.lifecycle.LifecycleOwner
import javax.inject.Provider
import lifecycle.ProcessLifecycleTracker
import com.torsano.logging.LoggingService

internal class LifecycleLoggerProvider(
    private val lifecycle: Provider<LifecycleOwner>,
    private val loggingService: Provider<LoggingService>
) : dagger.internal.Factory<ProcessLifecycleTracker> {

    override fun get(): ProcessLifecycleTracker {
        // This local shadows the provider property, but its initializer still reads the property
        // because the local is not yet in scope.
        val lifecycle  = lifecycle.get()
        val logService = loggingService.get()

        return dagger.internal.Preconditions.checkNotNullFromProvides(
            ProcessLifecycleTracker(lifecycle, logService)
        )
    }
}
