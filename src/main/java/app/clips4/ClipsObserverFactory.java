/*
 * Dagger factory for ClipsObserver: it stores the repository provider and builds a new observer
 * around its result on every get().
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsObserverFactory implements Factory {

    public final Provider provider;

    public ClipsObserverFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }
    @Override
    public final Object get() {
        return new ClipsObserver((ClipsRepositoryApi) this.provider.get());
    }
}
