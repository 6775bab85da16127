/*
 * Builds an AdsRequestManager from a delegate provider, a LoggingService and a CoroutineScope. All
 * three providers are resolved on every get call, so no manager is shared between calls.
 */
package app.flow.factory;

import javax.inject.Provider;

import com.torsano.logging.LoggingService;

import storyteller.delegate.StorytellerDelegateProvider;

public final class SettingsViewModelFactory implements dagger.internal.Factory {
    public final Provider<StorytellerDelegateProvider> contextProvider;
    public final Provider<LoggingService> settingsProvider;
    public final Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider;

    public SettingsViewModelFactory(Provider<StorytellerDelegateProvider> contextProvider, Provider<LoggingService> settingsProvider, Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // The dependencies are resolved into locals in a fixed order, then passed as delegate,
        // logging, scope, which must match the AdsRequestManager constructor.
        StorytellerDelegateProvider delegateProvider = this.contextProvider.get();
        LoggingService loggingService = this.settingsProvider.get();
        kotlinx.coroutines.CoroutineScope scope = this.dispatcherProvider.get();

        return new AdsRequestManager(delegateProvider, loggingService, scope);
    }
}
