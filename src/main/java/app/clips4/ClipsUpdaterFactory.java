/*
 * Dagger factory creating a separate ClipsUpdater per get(), built on whatever ClipsRepositoryApi
 * the held provider supplies.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsUpdaterFactory implements Factory {

    public final Provider provider;

    public ClipsUpdaterFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new ClipsUpdater((ClipsRepositoryApi) this.provider.get());
    }
}
