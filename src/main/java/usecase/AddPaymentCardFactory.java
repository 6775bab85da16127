package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new AddPaymentCard on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class AddPaymentCardFactory implements Factory<AddPaymentCard> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public AddPaymentCardFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static AddPaymentCardFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new AddPaymentCardFactory(firstProvider, secondProvider);
    }

    public static AddPaymentCard newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new AddPaymentCard(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public AddPaymentCard get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
