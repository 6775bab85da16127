/*
 * Builds a new ClipsFlowProvider per get() from the provider's ClipsRepositoryApi; the provider is
 * asked again on every call, not cached here.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsFlowProviderFactory implements Factory {

    public final Provider provider;

    public ClipsFlowProviderFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }
    @Override
    public final Object get() {
        return new ClipsFlowProvider((ClipsRepositoryApi) this.provider.get());
    }
}
