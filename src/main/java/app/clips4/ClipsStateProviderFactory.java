/*
 * Builds a new ClipsStateProvider on every get() from the stored repository provider, which is
 * queried again each time and not cached.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsStateProviderFactory implements Factory {

    public final Provider provider;

    public ClipsStateProviderFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipsStateProvider((ClipsRepositoryApi) this.provider.get());
    }
}
