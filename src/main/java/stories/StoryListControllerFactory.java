/*
 * Supplies a PageAdsConfig through Dagger's raw Factory interface, from the settings repository
 * and three page-ad use cases, each resolved and cast in get().
 */
package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.di.SettingsRepositoryImpl;
import ads.GetAdsBetweenPagesUseCase;
import ads.GetNoAdUseCase;
import ads.PageAdsConfig;
import ads.ShouldRequestAdForPageUseCase;

/**
 * A new PageAdsConfig on every get(). The settings provider yields the scope's SettingsRepositoryImpl,
 * whose in-memory settings are what the ads config reads.
 */
public final class StoryListControllerFactory implements Factory {
    /**
     * Must yield a SettingsRepositoryImpl; the cast in get() is to that class, so another
     * implementation would fail there.
     */
    public final Provider settingsRepositoryProvider;
    public final Provider getNoAdProvider;
    public final Provider getAdsBetweenPagesProvider;
    public final Provider shouldRequestAdForPageProvider;

    public StoryListControllerFactory(Provider settingsRepositoryProvider, Provider getNoAdProvider, Provider getAdsBetweenPagesProvider, Provider shouldRequestAdForPageProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.getNoAdProvider = getNoAdProvider;
        this.getAdsBetweenPagesProvider = getAdsBetweenPagesProvider;
        this.shouldRequestAdForPageProvider = shouldRequestAdForPageProvider;
    }

    @Override
    public final Object get() {
        // The config gets the repository's in-memory data source, not the repository. Arguments
        // are resolved left to right, and a mistyped value throws ClassCastException.
        return new PageAdsConfig(((SettingsRepositoryImpl) this.settingsRepositoryProvider.get()).getInMemoryDataSource(), (GetNoAdUseCase) this.getNoAdProvider.get(), (GetAdsBetweenPagesUseCase) this.getAdsBetweenPagesProvider.get(), (ShouldRequestAdForPageUseCase) this.shouldRequestAdForPageProvider.get());
    }
}
