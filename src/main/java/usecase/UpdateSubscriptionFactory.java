package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new UpdateSubscription on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class UpdateSubscriptionFactory implements Factory<UpdateSubscription> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public UpdateSubscriptionFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static UpdateSubscriptionFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new UpdateSubscriptionFactory(firstProvider, secondProvider);
    }

    public static UpdateSubscription newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new UpdateSubscription(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public UpdateSubscription get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
