/*
 * Produces a new CheckEmailRegistered for each get call, resolving its DaltaFenApi and ValueSource
 * through the providers it was given and keeping no result for reuse.
 */
package usecase;

import app.usecase2.CheckEmailRegistered;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class CheckEmailRegisteredFactory implements Factory<CheckEmailRegistered> {
    // Providers are stored rather than their values, so construction queries neither of them and
    // each get call asks both again.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public CheckEmailRegisteredFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Equivalent to the constructor; it only stores the two providers.
    public static CheckEmailRegisteredFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new CheckEmailRegisteredFactory(firstProvider, secondProvider);
    }

    public static CheckEmailRegistered newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new CheckEmailRegistered(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public CheckEmailRegistered get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
