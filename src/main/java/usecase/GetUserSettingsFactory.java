/*
 * Dagger factory producing a new GetUserSettings per get call, with the DaltaFenApi and the
 * ValueSource pulled from the providers on each call rather than held.
 */
package usecase;

import app.usecase2.GetUserSettings;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetUserSettingsFactory implements Factory<GetUserSettings> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetUserSettingsFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Wraps the providers only; nothing is resolved until get runs.
    public static GetUserSettingsFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetUserSettingsFactory(firstProvider, secondProvider);
    }

    // Lets a caller that already holds both dependencies build one directly; get takes the same
    // route.
    public static GetUserSettings newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetUserSettings(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetUserSettings get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
