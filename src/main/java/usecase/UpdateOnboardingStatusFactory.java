package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new UpdateOnboardingStatus on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class UpdateOnboardingStatusFactory implements Factory<UpdateOnboardingStatus> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public UpdateOnboardingStatusFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static UpdateOnboardingStatusFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new UpdateOnboardingStatusFactory(firstProvider, secondProvider);
    }

    // Builds the use case straight from already resolved dependencies, without the providers.
    public static UpdateOnboardingStatus newInstance(RemoteApi remoteApi,
                                                     ValueSource valueSource) {
        return new UpdateOnboardingStatus(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public UpdateOnboardingStatus get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
