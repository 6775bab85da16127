package clips;

import javax.inject.Provider;

import app.clips4.SettingsHolder;
import app.di.SettingsRepositoryImpl;
import dagger.internal.Factory;

public final class ClipsScopeFactoryHolder implements Factory {

    public final Provider settingsRepository;

    public ClipsScopeFactoryHolder(Provider settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    public final Object get() {
        // A new SettingsHolder per get(), over the in-memory settings of the scope's settings
        // repository; the provider must yield a SettingsRepositoryImpl.
        return new SettingsHolder(((SettingsRepositoryImpl) this.settingsRepository.get()).getInMemoryDataSource());
    }
}
