/*
 * Supplies a StorySharingTextBuilder through Dagger's raw Factory interface, from a settings
 * service and a stories state holder.
 */
package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.StorySharingTextBuilder;
import app.di.SettingsService;
import app.flow.factory.StoriesStateHolder;

/**
 * A new StorySharingTextBuilder on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryAnalyticsFactory implements Factory {
    public final Provider settingsServiceProvider;
    public final Provider storiesDataModelProvider;

    public StoryAnalyticsFactory(Provider settingsServiceProvider, Provider storiesDataModelProvider) {
        this.settingsServiceProvider = settingsServiceProvider;
        this.storiesDataModelProvider = storiesDataModelProvider;
    }

    @Override
    public final Object get() {
        // The settings provider is asked first, then the state holder's provider. A value of
        // another type fails its cast with ClassCastException.
        return new StorySharingTextBuilder((SettingsService) this.settingsServiceProvider.get(), (StoriesStateHolder) this.storiesDataModelProvider.get());
    }
}
