/*
 * Dagger factory for ClipDetailsFlow: it keeps the repository provider and, on each get(), wraps
 * that provider's result in a newly built ClipDetailsFlow.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipDetailsFlowFactory implements Factory {

    public final Provider provider;

    public ClipDetailsFlowFactory(Provider clipsRepository) {
        this.provider = clipsRepository;
    }

    @Override
    public final Object get() {
        return new ClipDetailsFlow((ClipsRepositoryApi) this.provider.get());
    }
}
