package app.attributes;

import com.torsano.domain.usecases.attributes.UserAttributes;
import com.torsano.api2.a_2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserAttributesFactory implements Factory {
    public final Provider repositoryProvider;
    public final Provider attributesProvider;

    @Override
    public final Object get() {
        // repositoryProvider must supply an a_2 and attributesProvider a UserAttributes, or the
        // casts throw. Each call builds new SearchDependencies.
        a_2 searchApi = (a_2) this.repositoryProvider.get();
        UserAttributes attributes = (UserAttributes) this.attributesProvider.get();
        return new SearchDependencies(searchApi, attributes);
    }

    public UserAttributesFactory(Provider repositoryProvider, Provider attributesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.attributesProvider = attributesProvider;
    }
}
