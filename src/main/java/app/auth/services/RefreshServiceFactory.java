package app.auth.services;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository;

import retrofit2.Retrofit;

import inject.Factory;
import inject.Preconditions2;

public final class RefreshServiceFactory implements Factory<SportXRRefreshRepository.Service> {
    public static SportXRRefreshRepository.Service provideService(Retrofit retrofit, SportXR sportXR) {
        // The module's result passes through Preconditions2.checkNotNull before it is returned to
        // the caller.
        return Preconditions2.checkNotNull(
                RefreshComponent
                        .RefreshModule
                        .INSTANCE
                        .createService(retrofit, sportXR)
        );
    }

    /**
     * An instance never yields a service; the static provideService is the only way to get one.
     */
    @Override
    public SportXRRefreshRepository.Service get() {
        throw new UnsupportedOperationException();
    }
}
