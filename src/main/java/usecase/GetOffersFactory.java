/*
 * Each get call returns a new GetOffers made from a DaltaFenApi and a ValueSource obtained from
 * the stored providers at that moment; nothing built earlier is reused.
 */
package usecase;

import app.usecase2.GetOffers;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetOffersFactory implements Factory<GetOffers> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetOffersFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Only stores the two providers.
    public static GetOffersFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetOffersFactory(firstProvider, secondProvider);
    }

    // Constructs directly from resolved dependencies; get calls it, so construction is written
    // once.
    public static GetOffers newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetOffers(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetOffers get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
