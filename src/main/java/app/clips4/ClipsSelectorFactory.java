/*
 * Dagger factory whose get() wraps the provider's current ClipsRepositoryApi in a new
 * ClipsSelector; a wrong type fails the cast.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsSelectorFactory implements Factory {

    public final Provider provider;

    public ClipsSelectorFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }
    @Override
    public final Object get() {
        return new ClipsSelector((ClipsRepositoryApi) this.provider.get());
    }
}
