/*
 * Supplies a new FetchInitialData per get call, assembled from a DaltaFenApi and a ValueSource
 * taken from the providers at call time; the factory keeps no built instance.
 */
package usecase;

import app.usecase2.FetchInitialData;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class FetchInitialDataFactory implements Factory<FetchInitialData> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public FetchInitialDataFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FetchInitialDataFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new FetchInitialDataFactory(firstProvider, secondProvider);
    }

    // Lets a caller that already has both dependencies skip the providers; because get calls this
    // too, the two routes construct the object identically.
    public static FetchInitialData newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new FetchInitialData(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public FetchInitialData get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
