/*
 * Builds a new RemoveEvent on each get call from a DaltaFenApi and a ValueSource resolved through
 * the stored providers; no instance is kept between calls.
 */
package usecase;

import app.usecase2.RemoveEvent;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class RemoveEventFactory implements Factory<RemoveEvent> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public RemoveEventFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RemoveEventFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new RemoveEventFactory(firstProvider, secondProvider);
    }

    // Direct construction from resolved values; get delegates here, so both routes build the
    // object the same way.
    public static RemoveEvent newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new RemoveEvent(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public RemoveEvent get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
