package app.flow.factory;

import javax.inject.Provider;

import com.torsano.logging.LoggingService;

import storyteller.delegate.StorytellerDelegateProvider;

public final class SettingsViewModelFactory implements zl.d {
    public final Provider<StorytellerDelegateProvider> contextProvider;
    public final Provider<LoggingService> settingsProvider;
    public final Provider<on.b0> dispatcherProvider;

    public SettingsViewModelFactory(Provider<StorytellerDelegateProvider> contextProvider, Provider<LoggingService> settingsProvider, Provider<on.b0> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        StorytellerDelegateProvider delegateProvider = this.contextProvider.get();
        LoggingService loggingService = this.settingsProvider.get();
        on.b0 scope = this.dispatcherProvider.get();

        // Positional arguments must match the AdsRequestManager constructor's parameter order.
        return new AdsRequestManager(delegateProvider, loggingService, scope);
    }
}
