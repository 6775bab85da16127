/*
 * Creates the SportXR token-refresh Retrofit service by delegating to
 * RefreshComponent.RefreshModule.RefreshServiceProvider with the given Retrofit and SportXR. Only
 * the static provideService yields a service.
 */
package app.auth.services;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshServiceFactory implements Factory<SportXRRefreshRepository.Service> {
    /**
     * A null result from the module makes checkNotNullFromProvides throw rather than return null.
     */
    public static SportXRRefreshRepository.Service provideService(Retrofit retrofit, SportXR sportXR) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned to
        // the caller.
        return Preconditions.checkNotNullFromProvides(
                RefreshComponent
                        .RefreshModule
                        .RefreshServiceProvider
                        .provideRefreshService(retrofit, sportXR)
        );
    }

    @Override
    public SportXRRefreshRepository.Service get() {
        // Every call throws, so the service is reachable only through provideService.
        throw new UnsupportedOperationException();
    }
}
