package usecase;

import api.RemoteApi;
import datasource.ValueSource;
import di.Factory;

import javax.inject.Provider;

/**
 * Returns a new GetEventSchedule on each get call; nothing is cached between calls.
 */
@SuppressWarnings({"WeakerAccess"})
public final class GetEventScheduleFactory implements Factory<GetEventSchedule> {
    private final Provider<RemoteApi> firstProvider;
    private final Provider<ValueSource> secondProvider;

    public GetEventScheduleFactory(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static GetEventScheduleFactory create(Provider<RemoteApi> firstProvider, Provider<ValueSource> secondProvider) {
        return new GetEventScheduleFactory(firstProvider, secondProvider);
    }

    public static GetEventSchedule newInstance(RemoteApi remoteApi, ValueSource valueSource) {
        return new GetEventSchedule(remoteApi, valueSource);
    }

    // Arguments are evaluated left to right, so the RemoteApi provider is queried before the
    // ValueSource provider.
    @Override
    public GetEventSchedule get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
