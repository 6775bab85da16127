package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new FetchByType on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class FetchByTypeFactory implements Factory<FetchByType> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public FetchByTypeFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FetchByTypeFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new FetchByTypeFactory(firstProvider, secondProvider);
    }

    public static FetchByType newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new FetchByType(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public FetchByType get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
