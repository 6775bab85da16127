/*
 * Creates a new FetchByType on each get call from the current values of a DaltaFenApi provider and
 * a ValueSource provider, with nothing cached between calls.
 */
package usecase;

import app.usecase2.FetchByType;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class FetchByTypeFactory implements Factory<FetchByType> {
    // Neither provider is queried when the factory is built; both are asked again on every get
    // call.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public FetchByTypeFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FetchByTypeFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new FetchByTypeFactory(firstProvider, secondProvider);
    }

    // Direct construction from resolved values, shared with get.
    public static FetchByType newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new FetchByType(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public FetchByType get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
