/*
 * Dagger factory for GetNotifications that builds a new instance whenever get is called, using the
 * values its two providers produce at that call.
 */
package usecase;

import app.usecase2.GetNotifications;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetNotificationsFactory implements Factory<GetNotifications> {
    // Held unresolved; each get call asks both providers again.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetNotificationsFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetNotificationsFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetNotificationsFactory(firstProvider, secondProvider);
    }

    // One construction path for get and for direct callers that already hold a DaltaFenApi and a
    // ValueSource.
    public static GetNotifications newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetNotifications(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetNotifications get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
