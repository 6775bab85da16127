/*
 * Dagger factory building a fresh SelectClipUseCase per get() around the ClipsRepositoryApi the
 * stored provider yields at call time.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class SelectClipUseCaseFactory implements Factory {

    public final Provider provider;

    public SelectClipUseCaseFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new SelectClipUseCase((ClipsRepositoryApi) this.provider.get());
    }
}
