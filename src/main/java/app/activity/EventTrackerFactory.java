/*
 * Dagger factory that builds a new InteractionServiceImpl on each get(), passing it the
 * InteractionState its provider yields.
 */
package app.activity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EventTrackerFactory implements Factory {
    public final Provider provider;

    @Override
    public final Object get() {
        // The provider must supply an InteractionState, or this cast throws.
        InteractionState interactionState = (InteractionState) this.provider.get();
        return new InteractionServiceImpl(interactionState);
    }
    public EventTrackerFactory(Provider provider) {
        this.provider = provider;
    }
}
