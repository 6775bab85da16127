/*
 * Dagger factory returning a new GetCategories from every get call, with its DaltaFenApi and
 * ValueSource pulled from the supplied providers each time rather than once at construction.
 */
package usecase;

import app.usecase2.GetCategories;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetCategoriesFactory implements Factory<GetCategories> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetCategoriesFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Static form of the constructor; like it, it stores the providers without querying them.
    public static GetCategoriesFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetCategoriesFactory(firstProvider, secondProvider);
    }

    // Builds directly from resolved values; get relies on it.
    public static GetCategories newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetCategories(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetCategories get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
