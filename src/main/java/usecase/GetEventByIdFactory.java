package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetEventById on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetEventByIdFactory implements Factory<GetEventById> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetEventByIdFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetEventByIdFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetEventByIdFactory(firstProvider, secondProvider);
    }

    public static GetEventById newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetEventById(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetEventById get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
