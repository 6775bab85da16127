/*
 * Supplies a new GetNearbyLocations on each get call, resolving a DaltaFenApi and a ValueSource
 * from the providers passed at creation and reusing no earlier instance.
 */
package usecase;

import app.usecase2.GetNearbyLocations;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetNearbyLocationsFactory implements Factory<GetNearbyLocations> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetNearbyLocationsFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Same as calling the constructor; the providers are kept, not queried.
    public static GetNearbyLocationsFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetNearbyLocationsFactory(firstProvider, secondProvider);
    }

    // Builds from already resolved values without touching any provider; get delegates to it.
    public static GetNearbyLocations newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetNearbyLocations(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetNearbyLocations get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
