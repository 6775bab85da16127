package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetUserSettings on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetUserSettingsFactory implements Factory<GetUserSettings> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetUserSettingsFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetUserSettingsFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetUserSettingsFactory(firstProvider, secondProvider);
    }

    public static GetUserSettings newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetUserSettings(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetUserSettings get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
