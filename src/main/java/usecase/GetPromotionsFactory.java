package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetPromotions on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetPromotionsFactory implements Factory<GetPromotions> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetPromotionsFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetPromotionsFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetPromotionsFactory(firstProvider, secondProvider);
    }

    public static GetPromotions newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetPromotions(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetPromotions get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
