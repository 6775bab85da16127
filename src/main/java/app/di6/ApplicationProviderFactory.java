/*
 * Adapts NetworkModule.provideLocationRepository into a Dagger Factory for InternetChecker: get()
 * pulls the Application from the injected provider and passes it to the static provide method.
 */
package app.di6;

import android.app.Application;

import connectivity.InternetChecker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InternetChecker built by NetworkModule.provideLocationRepository from the
 * Application; this factory keeps no cached instance between calls.
 */
public final class ApplicationProviderFactory implements Factory<InternetChecker> {

    private final Provider<Application> applicationProvider;

    public ApplicationProviderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public InternetChecker get() {
        return provide(applicationProvider.get());
    }

    public static ApplicationProviderFactory create(Provider<Application> applicationProvider) {
        return new ApplicationProviderFactory(applicationProvider);
    }

    /**
     * Lets callers that already hold an Application skip the provider; a null result from the
     * module makes checkNotNull throw NullPointerException instead of returning null.
     */
    public static InternetChecker provide(Application application) {
        return Preconditions.checkNotNull(NetworkModule.provideLocationRepository(application));
    }
}
