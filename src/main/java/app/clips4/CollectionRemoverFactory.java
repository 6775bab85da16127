/*
 * Dagger factory for CollectionRemover: it keeps the repository provider and builds a fresh
 * remover around its result on every get().
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class CollectionRemoverFactory implements Factory {

    public final Provider provider;

    public CollectionRemoverFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new CollectionRemover((ClipsRepositoryApi) this.provider.get());
    }
}
