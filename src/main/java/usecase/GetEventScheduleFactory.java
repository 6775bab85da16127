/*
 * Builds a new GetEventSchedule on every get call from a DaltaFenApi and a ValueSource resolved
 * through its providers, caching neither the dependencies nor the result.
 */
package usecase;

import app.usecase2.GetEventSchedule;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetEventScheduleFactory implements Factory<GetEventSchedule> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetEventScheduleFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Only wraps the providers; nothing is resolved until get runs.
    public static GetEventScheduleFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetEventScheduleFactory(firstProvider, secondProvider);
    }

    // Used by get and usable directly when both dependencies are already resolved, so construction
    // lives in one place.
    public static GetEventSchedule newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetEventSchedule(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetEventSchedule get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
