package app.attributes;

import javax.inject.Provider;

import com.torsano.api2.SearchApi;

import dagger.internal.Factory;

public final class RepositoryBackedFactory implements Factory {
    public final Provider repositoryProvider;

    @Override
    public final Object get() {
        // The provider must supply a SearchApi or the cast throws. Each call builds a new
        // SearchApiHolder.
        SearchApi searchApi = (SearchApi) this.repositoryProvider.get();
        return new SearchApiHolder(searchApi);
    }

    public RepositoryBackedFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
