/*
 * Returns a new GetRewards from every get call, built from what the DaltaFenApi and ValueSource
 * providers supply at that moment; no built instance is retained.
 */
package usecase;

import app.usecase2.GetRewards;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetRewardsFactory implements Factory<GetRewards> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetRewardsFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetRewardsFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetRewardsFactory(firstProvider, secondProvider);
    }

    // Single construction point used by get and by callers who already hold both dependencies and
    // need no providers.
    public static GetRewards newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetRewards(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetRewards get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
