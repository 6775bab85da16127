/*
 * Dagger factory for DonateToCause: every get call resolves a DaltaFenApi and a ValueSource from
 * its providers and passes them to a new DonateToCause, so two calls never share an instance
 * created here.
 */
package usecase;

import app.usecase2.DonateToCause;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class DonateToCauseFactory implements Factory<DonateToCause> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public DonateToCauseFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Only stores the providers; nothing is resolved until get runs.
    public static DonateToCauseFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new DonateToCauseFactory(firstProvider, secondProvider);
    }

    // Bypasses the providers for callers with both values in hand; get delegates here, keeping one
    // construction path.
    public static DonateToCause newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new DonateToCause(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public DonateToCause get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
