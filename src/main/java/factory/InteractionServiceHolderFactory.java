/*
 * A Dagger factory that creates a fresh InteractionServiceHolder around the InteractionService its
 * provider supplies, one per get call.
 */
package factory;

import app.factory2.InteractionServiceHolder;

import javax.inject.Provider;

import app.activity.InteractionService;
import dagger.internal.Factory;

public final class InteractionServiceHolderFactory implements Factory {
    public final Provider interactionServiceProvider;

    public InteractionServiceHolderFactory(Provider interactionServiceProvider) {
        this.interactionServiceProvider = interactionServiceProvider;
    }

    @Override
    public final Object get() {
        // The service is fetched on every get, so whether holders share one service depends on how
        // that provider is scoped.
        InteractionService interactionService = (InteractionService) this.interactionServiceProvider.get();
        return new InteractionServiceHolder(interactionService);
    }
}
