/*
 * Supplies a new GetUserAccount each time get runs, resolving its DaltaFenApi and ValueSource
 * through the providers given at creation; the factory caches nothing.
 */
package usecase;

import app.usecase2.GetUserAccount;
import app.venue.DaltaFenApi;
import datasource.ValueSource;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess"})
public final class GetUserAccountFactory implements Factory<GetUserAccount> {
    // Stored unresolved, so creating the factory queries neither provider.
    private final Provider<DaltaFenApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetUserAccountFactory(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetUserAccountFactory create(Provider<DaltaFenApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetUserAccountFactory(firstProvider, secondProvider);
    }

    // Builds from values already in hand; get passes freshly resolved values here.
    public static GetUserAccount newInstance(DaltaFenApi remoteApi, ValueSource valueSource) {
        return new GetUserAccount(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the DaltaFenApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetUserAccount get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
