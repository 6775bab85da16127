/*
 * Dagger factory producing a new ClipStateFlow on each get(); the stored provider is queried every
 * time and must yield a ClipsRepositoryApi.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipStateFlowFactory implements Factory {

    public final Provider provider;

    public ClipStateFlowFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipStateFlow((ClipsRepositoryApi) this.provider.get());
    }
}
