package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetNearbyLocations on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetNearbyLocationsFactory implements Factory<GetNearbyLocations> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetNearbyLocationsFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetNearbyLocationsFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetNearbyLocationsFactory(firstProvider, secondProvider);
    }

    public static GetNearbyLocations newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetNearbyLocations(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetNearbyLocations get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
