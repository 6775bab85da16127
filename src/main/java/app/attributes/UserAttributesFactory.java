package app.attributes;

import com.torsano.domain.usecases.attributes.UserAttributes;
import com.torsano.api2.SearchApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserAttributesFactory implements Factory {
    public final Provider repositoryProvider;
    public final Provider attributesProvider;

    @Override
    public final Object get() {
        // repositoryProvider must supply a SearchApi and attributesProvider a UserAttributes, or the
        // casts throw. Each call builds new SearchDependencies.
        SearchApi searchApi = (SearchApi) this.repositoryProvider.get();
        UserAttributes attributes = (UserAttributes) this.attributesProvider.get();
        return new SearchDependencies(searchApi, attributes);
    }

    public UserAttributesFactory(Provider repositoryProvider, Provider attributesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.attributesProvider = attributesProvider;
    }
}
