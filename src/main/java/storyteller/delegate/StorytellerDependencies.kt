package storyteller.delegate

import app.di6.ServiceModule
import com.torsano.logging.LoggingService

class StorytellerDependencies(
    @JvmField val storytellerDelegateProvider: StorytellerDelegateProvider,
    @JvmField val loggingService: LoggingService,
) : ServiceModule
