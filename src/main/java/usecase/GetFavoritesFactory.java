/*
 * Dagger factory that constructs a new GetFavorites per get call, asking its two providers for a
 * fresh DaltaFenApi and ValueSource every time instead of holding them.
 */
package usecase;

import app.usecase2.GetFavorites;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetFavoritesFactory implements Factory<GetFavorites> {
    // Stored uncalled by the constructor; each get call queries them anew.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetFavoritesFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetFavoritesFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetFavoritesFactory(firstProvider, secondProvider);
    }

    // Direct construction for callers holding both values; get goes through it too.
    public static GetFavorites newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetFavorites(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetFavorites get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
