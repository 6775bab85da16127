/*
 * Each get() constructs a new ClipsListFlow over the repository the provider yields; the result
 * must cast to ClipsRepositoryApi.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsListFlowFactory implements Factory {

    public final Provider provider;

    public ClipsListFlowFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipsListFlow((ClipsRepositoryApi) this.provider.get());
    }
}
