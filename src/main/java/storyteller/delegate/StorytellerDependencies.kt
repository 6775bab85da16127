/*
 * Groups a delegate provider and a logging service into one holder whose JvmField properties are
 * plain public fields to Java callers.
 */
package storyteller.delegate

import com.torsano.logging.LoggingService

class StorytellerDependencies(
    @JvmField val storytellerDelegateProvider: StorytellerDelegateProvider,
    @JvmField val loggingService: LoggingService,
)
