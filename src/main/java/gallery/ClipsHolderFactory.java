package gallery;

import javax.inject.Provider;

import app.ads.DelegateAdProvider;
import app.ads.LoadAdsUseCase;
import app.di.SettingsRepositoryImpl;
import dagger.internal.Factory;

public final class ClipsHolderFactory implements Factory {

    public final Provider settingsRepository;
    public final Provider delegateAdProvider;

    public ClipsHolderFactory(Provider settingsRepository, Provider delegateAdProvider) {
        this.settingsRepository = settingsRepository;
        this.delegateAdProvider = delegateAdProvider;
    }

    @Override
    public final Object get() {
        // A new LoadAdsUseCase per get(); the settings repository chooses the ad source and
        // placement, the delegate ad provider asks the integrating app for an ad.
        return new LoadAdsUseCase((SettingsRepositoryImpl) this.settingsRepository.get(),
                (DelegateAdProvider) this.delegateAdProvider.get());
    }
}
