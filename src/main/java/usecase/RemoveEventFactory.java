package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new RemoveEvent on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class RemoveEventFactory implements Factory<RemoveEvent> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public RemoveEventFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RemoveEventFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new RemoveEventFactory(firstProvider, secondProvider);
    }

    public static RemoveEvent newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new RemoveEvent(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public RemoveEvent get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
