/*
 * Dagger factory that returns a new SetEventReminder from every get call, asking its two providers
 * for a DaltaFenApi and a ValueSource each time.
 */
package usecase;

import app.usecase2.SetEventReminder;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class SetEventReminderFactory implements Factory<SetEventReminder> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public SetEventReminderFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Equivalent to the constructor: it stores the providers without querying them.
    public static SetEventReminderFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new SetEventReminderFactory(firstProvider, secondProvider);
    }

    // Builds straight from resolved dependencies; used by get and by callers that need no
    // providers.
    public static SetEventReminder newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new SetEventReminder(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public SetEventReminder get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
