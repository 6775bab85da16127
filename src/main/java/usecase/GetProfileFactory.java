/*
 * Builds a new GetProfile on every get call from the current output of its DaltaFenApi and
 * ValueSource providers, keeping no instance between calls.
 */
package usecase;

import app.usecase2.GetProfile;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetProfileFactory implements Factory<GetProfile> {
    // Not called by the constructor; queried only inside get.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetProfileFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetProfileFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetProfileFactory(firstProvider, secondProvider);
    }

    // Direct build from resolved values, also used by get.
    public static GetProfile newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetProfile(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetProfile get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
