/*
 * Supplies the ItemRepository as a new StorytellerScopeManager, built from a LoggingService, an
 * EndpointComponent.Builder and the main CoroutineScope, each resolved from its provider.
 */
package app.di2

import app.flow.factory.ItemRepository
import app.flow.factory.StorytellerScopeManager
import com.torsano.logging.LoggingService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Factory
import dagger.internal.Preconditions

class LoggingServiceFactory(
    private val component: StorytellerModule,
    private val loggingServiceProvider: Provider<LoggingService>,
    private val componentBuilderProvider: Provider<EndpointComponent.Builder>,
    private val mainScopeProvider: Provider<CoroutineScope>
) : Factory<ItemRepository> {

    override fun get(): ItemRepository {
        val loggingService = loggingServiceProvider.get()
        val componentBuilder = componentBuilderProvider.get()
        val mainScope = mainScopeProvider.get()

        // Every call creates a separate manager, and the Preconditions check throws rather than
        // returning null.
        return Preconditions.checkNotNullFromProvides(
            StorytellerScopeManager(loggingService, componentBuilder, mainScope)
        ) as ItemRepository
    }
}
