/*
 * Dagger factory that creates a new GetPromotions from each get call, fetching a DaltaFenApi and a
 * ValueSource from its providers every time instead of once.
 */
package usecase;

import app.usecase2.GetPromotions;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetPromotionsFactory implements Factory<GetPromotions> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetPromotionsFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Static form of the constructor; the providers are stored, not called.
    public static GetPromotionsFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetPromotionsFactory(firstProvider, secondProvider);
    }

    // Callers with both values already resolved can build here directly; get uses the same step.
    public static GetPromotions newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetPromotions(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetPromotions get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
