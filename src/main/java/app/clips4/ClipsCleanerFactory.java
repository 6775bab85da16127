/*
 * Dagger factory for ClipsCleaner: each get() reads the repository provider afresh and wraps the
 * result in a newly constructed ClipsCleaner.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsCleanerFactory implements Factory {

    public final Provider provider;

    public ClipsCleanerFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new ClipsCleaner((ClipsRepositoryApi) this.provider.get());
    }
}
