package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new RefreshWithCallbacks on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class RefreshWithCallbacksFactory implements Factory<RefreshWithCallbacks> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public RefreshWithCallbacksFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RefreshWithCallbacksFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new RefreshWithCallbacksFactory(firstProvider, secondProvider);
    }

    public static RefreshWithCallbacks newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new RefreshWithCallbacks(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public RefreshWithCallbacks get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
