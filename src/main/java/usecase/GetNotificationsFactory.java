package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetNotifications on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetNotificationsFactory implements Factory<GetNotifications> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetNotificationsFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetNotificationsFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetNotificationsFactory(firstProvider, secondProvider);
    }

    public static GetNotifications newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetNotifications(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetNotifications get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
