/*
 * Dagger factory that builds a SettingsRepositoryImpl from five raw providers, casting each
 * provided value to the type the constructor needs. Field names do not match what they supply:
 * idProvider yields the LoggingService and modelProvider the remote SettingsSource.
 */
package app.di;

import dagger.internal.Factory;

import com.torsano.logging.LoggingService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import datasource.SettingsInMemoryDataSource;
import settingsource.SettingsSource;

public final class ControllerFactory implements Factory {
    public final Provider cacheProvider;
    public final Provider dispatcherProvider;
    public final Provider idProvider;
    public final Provider modelProvider;
    public final Provider scopeProvider;

    @Override
    public final Object get() {
        // Each get() pulls fresh values from every provider and builds a new SettingsRepositoryImpl,
        // which starts a settings refresh in the given scope.
        SettingsSource remoteDataSource = (SettingsSource) this.modelProvider.get();
        SettingsInMemoryDataSource inMemoryDataSource = (SettingsInMemoryDataSource) this.cacheProvider.get();
        LoggingService loggingService = (LoggingService) this.idProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.scopeProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.get();
        return new SettingsRepositoryImpl(remoteDataSource, inMemoryDataSource, loggingService, coroutineScope, dispatcher);
    }

    /**
     * Parameters arrive in the order model, cache, id, scope, dispatcher, unlike the field order;
     * since the providers are raw, a swapped argument only shows up as a ClassCastException when
     * get() runs.
     */
    public ControllerFactory(Provider modelProvider, Provider cacheProvider, Provider idProvider, Provider scopeProvider, Provider dispatcherProvider) {
        this.modelProvider = modelProvider;
        this.cacheProvider = cacheProvider;
        this.idProvider = idProvider;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
