/*
 * Supplies a new UpdateLocation per get call, built from what the DaltaFenApi and ValueSource
 * providers return at that moment, with no result cached.
 */
package usecase;

import app.usecase2.UpdateLocation;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class UpdateLocationFactory implements Factory<UpdateLocation> {
    // Kept as providers so each get call resolves them again.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public UpdateLocationFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static UpdateLocationFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new UpdateLocationFactory(firstProvider, secondProvider);
    }

    // One place where the object is constructed, reached from get or directly with resolved
    // values.
    public static UpdateLocation newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new UpdateLocation(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public UpdateLocation get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
