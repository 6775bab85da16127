/*
 * Dagger factory that creates a new UpdateSubscription on every get call from a freshly resolved
 * DaltaFenApi and ValueSource; nothing built earlier is reused.
 */
package usecase;

import app.usecase2.UpdateSubscription;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class UpdateSubscriptionFactory implements Factory<UpdateSubscription> {
    // Stored uncalled; each get call queries both.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public UpdateSubscriptionFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static UpdateSubscriptionFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new UpdateSubscriptionFactory(firstProvider, secondProvider);
    }

    // Construction shared by get and by callers holding both dependencies, who can skip the
    // providers.
    public static UpdateSubscription newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new UpdateSubscription(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public UpdateSubscription get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
