/*
 * Supplies a StoryAdsConfig through Dagger's raw Factory interface, from four providers: the
 * settings repository and three ad use cases, each resolved and cast in get().
 */
package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.di.SettingsRepositoryImpl;
import ads.GetAdsBetweenStoriesUseCase;
import ads.GetNoAdUseCase;
import ads.ShouldRequestAdForStoryUseCase;
import ads.StoryAdsConfig;

/**
 * A new StoryAdsConfig on every get(). The settings provider yields the scope's SettingsRepositoryImpl,
 * whose in-memory settings are what the ads config reads.
 */
public final class StoryItemsControllerFactory implements Factory {
    /**
     * Must yield a SettingsRepositoryImpl, since get() casts to that class rather than to an
     * interface before reading its data source.
     */
    public final Provider settingsRepositoryProvider;
    public final Provider getNoAdProvider;
    public final Provider getAdsBetweenStoriesProvider;
    public final Provider shouldRequestAdForStoryProvider;

    public StoryItemsControllerFactory(Provider settingsRepositoryProvider, Provider getNoAdProvider, Provider getAdsBetweenStoriesProvider, Provider shouldRequestAdForStoryProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.getNoAdProvider = getNoAdProvider;
        this.getAdsBetweenStoriesProvider = getAdsBetweenStoriesProvider;
        this.shouldRequestAdForStoryProvider = shouldRequestAdForStoryProvider;
    }

    @Override
    public final Object get() {
        // Only the repository's in-memory data source reaches the config, not the repository
        // itself. The providers are asked in constructor order, and any value of another type
        // throws ClassCastException.
        return new StoryAdsConfig(((SettingsRepositoryImpl) this.settingsRepositoryProvider.get()).getInMemoryDataSource(), (GetNoAdUseCase) this.getNoAdProvider.get(), (GetAdsBetweenStoriesUseCase) this.getAdsBetweenStoriesProvider.get(), (ShouldRequestAdForStoryUseCase) this.shouldRequestAdForStoryProvider.get());
    }
}
