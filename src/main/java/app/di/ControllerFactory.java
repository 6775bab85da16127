package app.di;

import datasource.SettingsInMemoryDataSource;
import dagger.internal.Factory;
import settingsource.SettingsSource;

import com.torsano.logging.LoggingService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ControllerFactory implements Factory {
    public final Provider cacheProvider;
    public final Provider dispatcherProvider;
    public final Provider idProvider;
    public final Provider modelProvider;
    public final Provider scopeProvider;

    @Override
    public final Object get() {
        // Each get() pulls fresh values from every provider and builds a new settings repository
        // over the remote and in-memory settings sources.
        SettingsSource model = (SettingsSource) this.modelProvider.get();
        SettingsInMemoryDataSource cache = (SettingsInMemoryDataSource) this.cacheProvider.get();
        // idProvider must yield a LoggingService. A wrong type only fails here, at get(), with
        // ClassCastException.
        LoggingService loggingService = (LoggingService) this.idProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.scopeProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.get();
        return new SettingsRepositoryImpl(model, cache, loggingService, coroutineScope, dispatcher);
    }

    /**
     * Parameter order differs from field order. Callers pass model, cache, logging, scope, then
     * dispatcher.
     */
    public ControllerFactory(Provider modelProvider, Provider cacheProvider, Provider idProvider, Provider scopeProvider, Provider dispatcherProvider) {
        this.modelProvider = modelProvider;
        this.cacheProvider = cacheProvider;
        this.idProvider = idProvider;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
