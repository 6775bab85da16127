package app.attributes;

import javax.inject.Provider;

import com.torsano.api2.a_2;

import dagger.internal.Factory;

public final class RepositoryBackedFactory implements Factory {
    public final Provider repositoryProvider;

    @Override
    public final Object get() {
        // The provider must supply an a_2 or the cast throws. Each call builds a new
        // SearchApiHolder.
        a_2 searchApi = (a_2) this.repositoryProvider.get();
        return new SearchApiHolder(searchApi);
    }

    public RepositoryBackedFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
