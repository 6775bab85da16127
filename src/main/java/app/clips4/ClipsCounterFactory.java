/*
 * Produces a new ClipsCounter on every get(), built on the ClipsRepositoryApi the stored provider
 * supplies; any other type throws ClassCastException.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsCounterFactory implements Factory {

    public final Provider provider;

    public ClipsCounterFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new ClipsCounter((ClipsRepositoryApi) this.provider.get());
    }
}
