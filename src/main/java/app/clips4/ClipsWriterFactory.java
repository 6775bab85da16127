/*
 * Each get() returns a new ClipsWriter over the repository the stored provider yields, which must
 * be a ClipsRepositoryApi.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class ClipsWriterFactory implements Factory {

    public final Provider provider;

    public ClipsWriterFactory(Provider provider) {
        this.provider = provider;
    }
    @Override
    public final Object get() {
        return new ClipsWriter((ClipsRepositoryApi) this.provider.get());
    }
}
