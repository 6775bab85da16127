/*
 * A Dagger factory that wraps the provided CoroutineScope in a new EventChannel on each get call.
 */
package app.inject;

import javax.inject.Provider;

public final class StoryRepositoryFactory implements dagger.internal.Factory {
    public final Provider<kotlinx.coroutines.CoroutineScope> repositoryProvider;

    public StoryRepositoryFactory(Provider<kotlinx.coroutines.CoroutineScope> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new EventChannel(this.repositoryProvider.get());
    }
}
