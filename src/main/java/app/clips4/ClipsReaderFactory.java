/*
 * Produces a fresh ClipsReader per get() call, passing in the ClipsRepositoryApi that the injected
 * provider returns at that moment.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsReaderFactory implements Factory {

    public final Provider provider;

    public ClipsReaderFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new ClipsReader((ClipsRepositoryApi) this.provider.get());
    }
}
