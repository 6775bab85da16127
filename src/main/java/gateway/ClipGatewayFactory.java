/*
 * Builds StorytellerDependencies from two raw Providers: the first supplies the delegate provider
 * and the second the logging service, matching the constructor's argument order.
 */
package gateway;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.torsano.logging.LoggingService;
import storyteller.delegate.StorytellerDelegateProvider;
import storyteller.delegate.StorytellerDependencies;

/**
 * A new StorytellerDependencies on every get(), from the providers' current values; nothing is cached here.
 */
public final class ClipGatewayFactory implements Factory {
    public final Provider delegateProviderProvider;
    public final Provider loggingServiceProvider;

    public ClipGatewayFactory(Provider delegateProviderProvider, Provider loggingServiceProvider) {
        this.delegateProviderProvider = delegateProviderProvider;
        this.loggingServiceProvider = loggingServiceProvider;
    }

    @Override
    public final Object get() {
        // The casts are unchecked against the raw Providers, so a provider bound to the wrong type
        // throws ClassCastException here, at get() time.
        return new StorytellerDependencies((StorytellerDelegateProvider) this.delegateProviderProvider.get(), (LoggingService) this.loggingServiceProvider.get());
    }
}
