package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new CheckEmailRegistered on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class CheckEmailRegisteredFactory implements Factory<CheckEmailRegistered> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public CheckEmailRegisteredFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CheckEmailRegisteredFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new CheckEmailRegisteredFactory(firstProvider, secondProvider);
    }

    public static CheckEmailRegistered newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new CheckEmailRegistered(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public CheckEmailRegistered get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
