/*
 * Each get call constructs a new RefreshWithCallbacks from the values its DaltaFenApi provider and
 * ValueSource provider return at that time; earlier instances are not reused.
 */
package usecase;

import app.usecase2.RefreshWithCallbacks;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class RefreshWithCallbacksFactory implements Factory<RefreshWithCallbacks> {
    // Neither provider is called at construction; both are queried again whenever get runs.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public RefreshWithCallbacksFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RefreshWithCallbacksFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new RefreshWithCallbacksFactory(firstProvider, secondProvider);
    }

    // Construction step shared by get and by direct callers with both dependencies resolved.
    public static RefreshWithCallbacks newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new RefreshWithCallbacks(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public RefreshWithCallbacks get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
