/*
 * Dagger factory whose get() returns a fresh ClipsDeleter over the repository taken from the
 * stored provider at call time.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsDeleterFactory implements Factory {

    public final Provider provider;

    public ClipsDeleterFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipsDeleter((ClipsRepositoryApi) this.provider.get());
    }
}
