/*
 * Dagger factory that creates a separate ClipsHolder on each get(), handing it the
 * ClipsRepositoryApi the stored provider returns.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsHolderFactory implements Factory {

    public final Provider provider;

    public ClipsHolderFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipsHolder((ClipsRepositoryApi) this.provider.get());
    }
}
