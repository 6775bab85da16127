/*
 * Creates the SportXR logout Retrofit service by delegating to
 * LogoutComponent.LogoutModule.LogoutServiceProvider with the given Retrofit and SportXR. Only the
 * static provideService yields a service.
 */
package app.auth.services;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutServiceFactory implements Factory<SportXRLogoutRepository.Service> {
    /**
     * A null result from the module makes checkNotNullFromProvides throw rather than return null.
     */
    public static SportXRLogoutRepository.Service provideService(Retrofit retrofit, SportXR sportXR) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned to
        // the caller.
        return Preconditions.checkNotNullFromProvides(
                LogoutComponent
                        .LogoutModule
                        .LogoutServiceProvider
                        .logoutService(retrofit, sportXR)
        );
    }

    @Override
    public SportXRLogoutRepository.Service get() {
        // Every call throws, so the service is reachable only through provideService.
        throw new UnsupportedOperationException();
    }
}
