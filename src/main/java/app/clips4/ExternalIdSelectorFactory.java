/*
 * Produces a new ExternalIdSelector on every get(), handing it the ClipsRepositoryApi the stored
 * provider returns; other types fail the cast.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ExternalIdSelectorFactory implements Factory {

    public final Provider provider;

    public ExternalIdSelectorFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ExternalIdSelector((ClipsRepositoryApi) this.provider.get());
    }
}
