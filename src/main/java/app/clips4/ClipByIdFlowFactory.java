/*
 * Builds a fresh ClipByIdFlow per get() from the provider's current result, which must be a
 * ClipsRepositoryApi or the cast throws.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipByIdFlowFactory implements Factory {

    public final Provider provider;

    public ClipByIdFlowFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipByIdFlow((ClipsRepositoryApi) this.provider.get());
    }
}
