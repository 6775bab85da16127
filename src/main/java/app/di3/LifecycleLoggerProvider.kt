package app.di3

import androidx.lifecycle.LifecycleOwner
import javax.inject.Provider
import lifecycle.ProcessLifecycleLogger
import com.torsano.logging.LoggingService

class LifecycleLoggerProvider(
    private val lifecycle: Provider<LifecycleOwner>,
    private val loggingService: Provider<LoggingService>
) : dagger.internal.Factory<ProcessLifecycleLogger> {

    override fun get(): ProcessLifecycleLogger {
        // This local shadows the property; from here on lifecycle is the owner itself, not its
        // Provider.
        val lifecycle  = lifecycle.get()
        val logService = loggingService.get()

        return dagger.internal.Preconditions.checkNotNullFromProvides(
            ProcessLifecycleLogger(lifecycle, logService)
        )
    }
}
