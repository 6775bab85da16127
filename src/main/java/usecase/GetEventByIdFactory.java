/*
 * Each get call yields a new GetEventById, built from the values its DaltaFenApi and ValueSource
 * providers give at that moment; no instance is held between calls.
 */
package usecase;

import app.usecase2.GetEventById;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetEventByIdFactory implements Factory<GetEventById> {
    // Kept as providers so values are resolved per call, not at construction.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetEventByIdFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetEventByIdFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetEventByIdFactory(firstProvider, secondProvider);
    }

    // Construction path shared by get and by callers that already hold a DaltaFenApi and a
    // ValueSource and need no providers.
    public static GetEventById newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetEventById(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetEventById get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
