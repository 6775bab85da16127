/*
 * Returns a new GetHistory from every get call, built with whatever the DaltaFenApi and
 * ValueSource providers return at that time; the factory stores only the providers.
 */
package usecase;

import app.usecase2.GetHistory;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetHistoryFactory implements Factory<GetHistory> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetHistoryFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetHistoryFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetHistoryFactory(firstProvider, secondProvider);
    }

    // Shared construction step: get passes resolved values here, and callers with both
    // dependencies already in hand can call it directly.
    public static GetHistory newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetHistory(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetHistory get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
