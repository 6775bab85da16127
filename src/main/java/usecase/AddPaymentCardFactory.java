/*
 * Dagger factory that hands out a new AddPaymentCard on every get call, built from whatever its
 * DaltaFenApi and ValueSource providers return at that moment; no instance is kept between calls.
 */
package usecase;

import app.usecase2.AddPaymentCard;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class AddPaymentCardFactory implements Factory<AddPaymentCard> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public AddPaymentCardFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static AddPaymentCardFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new AddPaymentCardFactory(firstProvider, secondProvider);
    }

    // Static route for callers that already hold both dependencies; get funnels through it, so
    // both paths build the object the same way.
    public static AddPaymentCard newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new AddPaymentCard(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public AddPaymentCard get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
