package storyteller.delegate

import storyteller.di.ServiceModule
import com.torsano.logging.LoggingService

class StorytellerDependencies(
    @JvmField val storytellerDelegateProvider: StorytellerDelegateProvider,
    @JvmField val loggingService: LoggingService,
) : ServiceModule
