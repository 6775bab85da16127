package settings;

import javax.inject.Provider;

import app.settings.SettingsRepository;
import com.torsano.settings.api.SettingsApi;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory {
    public final Provider settingsApiProvider;

    public SettingsFactory(Provider settingsApiProvider) {
        this.settingsApiProvider = settingsApiProvider;
    }

    @Override
    public final Object get() {
        // The remote settings source over the settings API. Each call builds a new one.
        SettingsApi settingsApi = (SettingsApi) this.settingsApiProvider.get();
        return new SettingsRepository(settingsApi);
    }
}
