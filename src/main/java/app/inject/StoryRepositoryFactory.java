package app.inject;

import javax.inject.Provider;

public final class StoryRepositoryFactory implements zl.d {
    public final Provider<on.b0> repositoryProvider;

    public StoryRepositoryFactory(Provider<on.b0> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds a new EventChannel from the provider's current value.
        return new EventChannel(this.repositoryProvider.get());
    }
}
