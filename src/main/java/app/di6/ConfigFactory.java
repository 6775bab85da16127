/*
 * Dagger factory for LocationLiveData: get() resolves a PoiRepository, the Application and
 * FirebaseRemoteConfig from its three providers, in that order, and passes them to the static
 * provide method, which calls AppModule.provideConfigRepository.
 */
package app.di6;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import app.location.LocationLiveData;
import app.map.poi.PoiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LocationLiveData through AppModule.provideConfigRepository from a PoiRepository, the
 * Application and FirebaseRemoteConfig. Nothing is cached, so every get() calls the module again.
 */
public final class ConfigFactory implements Factory<LocationLiveData> {

    /**
     * Supplies the first argument of AppModule.provideConfigRepository.
     */
    private final Provider<PoiRepository> placesRepositoryProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public ConfigFactory(Provider<PoiRepository> placesRepositoryProvider,
            Provider<Application> applicationProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public LocationLiveData get() {
        // All three providers are resolved on every call, so the scoping of those bindings decides
        // whether separate results share the same dependencies.
        return provide(placesRepositoryProvider.get(), applicationProvider.get(), remoteConfigProvider.get());
    }

    public static ConfigFactory create(Provider<PoiRepository> placesRepositoryProvider,
            Provider<Application> applicationProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new ConfigFactory(placesRepositoryProvider, applicationProvider, remoteConfigProvider);
    }

    /**
     * Static entry for callers that already hold the three values; checkNotNull turns a null
     * module result into NullPointerException.
     */
    public static LocationLiveData provide(PoiRepository placesRepository, Application application,
            FirebaseRemoteConfig remoteConfig) {
        return Preconditions.checkNotNull(AppModule.provideConfigRepository(placesRepository, application, remoteConfig));
    }
}
