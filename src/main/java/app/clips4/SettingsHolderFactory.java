package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import datasource.SettingsInMemoryDataSource;
public final class SettingsHolderFactory implements Factory {

    public final Provider provider;

    public SettingsHolderFactory(Provider settingsRepository) {
        this.provider = settingsRepository;
    }
    @Override
    public final Object get() {
        // A new SettingsHolder per get(); the provider must yield a SettingsInMemoryDataSource.
        return new SettingsHolder((SettingsInMemoryDataSource) this.provider.get());
    }
}
