/*
 * Each get call yields a new UpdateOnboardingStatus, made from a DaltaFenApi and a ValueSource
 * obtained from the providers at that time; the factory keeps only the providers.
 */
package usecase;

import app.usecase2.UpdateOnboardingStatus;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class UpdateOnboardingStatusFactory implements Factory<UpdateOnboardingStatus> {
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public UpdateOnboardingStatusFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Static form of the constructor; it stores the providers without resolving them.
    public static UpdateOnboardingStatusFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new UpdateOnboardingStatusFactory(firstProvider, secondProvider);
    }

    // Builds directly from values already resolved; get relies on it, so construction is defined
    // once.
    public static UpdateOnboardingStatus newInstance(DaltaFenApi remoteApi,
                                                     ValueSource valueSource) {
        return new UpdateOnboardingStatus(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public UpdateOnboardingStatus get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
