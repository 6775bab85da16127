/*
 * Dagger factory that builds a new CategoryClipsFlow on every get() call, passing it the
 * ClipsRepositoryApi the stored provider returns at that moment.
 */
package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.repository.ClipsRepositoryApi;

public final class CategoryClipsFlowFactory implements Factory {

    public final Provider provider;

    public CategoryClipsFlowFactory(Provider clipsDataSource) {
        this.provider = clipsDataSource;
    }

    @Override
    public final Object get() {
        return new CategoryClipsFlow((ClipsRepositoryApi) this.provider.get());
    }
}
