/*
 * Builds a separate ClipStateWriter per get() call around whatever ClipsRepositoryApi the injected
 * provider returns; a value of another type fails the cast.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipStateWriterFactory implements Factory {

    public final Provider provider;

    public ClipStateWriterFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new ClipStateWriter((ClipsRepositoryApi) this.provider.get());
    }
}
