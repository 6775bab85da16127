/*
 * Creates the SportXR login Retrofit service by delegating to
 * LoginComponent.LoginModule.LoginServiceProvider with the given Retrofit and SportXR. Only the
 * static provideService yields a service.
 */
package app.auth.services;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginServiceFactory implements Factory<SportXRLoginRepository.Service> {
    /**
     * A null result from the module makes checkNotNullFromProvides throw instead of returning
     * null.
     */
    public static SportXRLoginRepository.Service provideService(Retrofit retrofit, SportXR sportXR) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(LoginComponent
                .LoginModule
                .LoginServiceProvider
                .provideLoginService(retrofit, sportXR)
        );
    }

    @Override
    public SportXRLoginRepository.Service get() {
        // Instances cannot supply the service; every call throws, so callers must go through
        // provideService.
        throw new UnsupportedOperationException();
    }
}
