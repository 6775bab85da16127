package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetCategories on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetCategoriesFactory implements Factory<GetCategories> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetCategoriesFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetCategoriesFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetCategoriesFactory(firstProvider, secondProvider);
    }

    public static GetCategories newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetCategories(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetCategories get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
