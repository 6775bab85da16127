package app.di6;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import location.LocationSource;
import places.PlacesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LocationSource through AppModule.provideConfigRepository from a PlacesRepository, the
 * Application and FirebaseRemoteConfig. Nothing is cached, so every get() calls the module again.
 */
public final class ConfigFactory implements Factory<LocationSource> {

    private final Provider<PlacesRepository> placesRepositoryProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public ConfigFactory(Provider<PlacesRepository> placesRepositoryProvider,
            Provider<Application> applicationProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public LocationSource get() {
        // The providers are resolved left to right, in the same order that provide() declares its
        // parameters.
        return provide(placesRepositoryProvider.get(), applicationProvider.get(), remoteConfigProvider.get());
    }

    public static ConfigFactory create(Provider<PlacesRepository> placesRepositoryProvider,
            Provider<Application> applicationProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new ConfigFactory(placesRepositoryProvider, applicationProvider, remoteConfigProvider);
    }

    /**
     * A static entry point lets the repository be built from instances already in hand, with no
     * factory or providers.
     */
    public static LocationSource provide(PlacesRepository placesRepository, Application application,
            FirebaseRemoteConfig remoteConfig) {
        return Preconditions.checkNotNull(AppModule.provideConfigRepository(placesRepository, application, remoteConfig));
    }
}
