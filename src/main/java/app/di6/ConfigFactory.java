package app.di6;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import repository.ConfigRepository;
import config.ConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ConfigRepository through AppModule.provideConfigRepository from a ConfigSource, the
 * Application and FirebaseRemoteConfig. Nothing is cached, so every get() calls the module again.
 */
public final class ConfigFactory implements Factory<ConfigRepository> {

    private final Provider<ConfigSource> configSourceProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public ConfigFactory(Provider<ConfigSource> configSourceProvider,
            Provider<Application> applicationProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.configSourceProvider = configSourceProvider;
        this.applicationProvider = applicationProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public ConfigRepository get() {
        // The providers are resolved left to right, in the same order that provide() declares its
        // parameters.
        return provide(configSourceProvider.get(), applicationProvider.get(), remoteConfigProvider.get());
    }

    public static ConfigFactory create(Provider<ConfigSource> configSourceProvider,
            Provider<Application> applicationProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new ConfigFactory(configSourceProvider, applicationProvider, remoteConfigProvider);
    }

    /**
     * A static entry point lets the repository be built from instances already in hand, with no
     * factory or providers.
     */
    public static ConfigRepository provide(ConfigSource configSource, Application application,
            FirebaseRemoteConfig remoteConfig) {
        return Preconditions.checkNotNull(AppModule.provideConfigRepository(configSource, application, remoteConfig));
    }
}
