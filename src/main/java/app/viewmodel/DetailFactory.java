/*
 * Builds MediaMemberViewModel instances. Each get() resolves FetchSettings and
 * HomeModuleViewModelMapper for the constructor, then injects the AppConfigState through
 * BaseViewModelInjector once the object exists. Every call yields a new instance, since
 * newInstance uses new and the providers are queried again.
 */
package app.viewmodel;

import app.usecase2.FetchSettings;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class DetailFactory implements dagger.internal.Factory<MediaMemberViewModel> {
    private final Provider<HomeModuleViewModelMapper> mapperProvider;
    private final Provider<AppConfigState> sessionProvider;
    /**
     * sourceProvider holds FetchSettings and sessionProvider holds AppConfigState; the names don't
     * reflect the types.
     */
    private final Provider<FetchSettings> sourceProvider;

    /**
     * Order is FetchSettings, HomeModuleViewModelMapper, AppConfigState. create mirrors it.
     */
    public DetailFactory(Provider<FetchSettings> provider, Provider<HomeModuleViewModelMapper> provider2, Provider<AppConfigState> provider3) {
        this.sourceProvider = provider;
        this.mapperProvider = provider2;
        this.sessionProvider = provider3;
    }

    @Override
    public MediaMemberViewModel get() {
        MediaMemberViewModel newInstance = newInstance(this.sourceProvider.get(), this.mapperProvider.get());
        // Member injection follows construction, so the AppConfigState member is unset while the
        // MediaMemberViewModel constructor runs.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        return newInstance;
    }

    public static DetailFactory create(Provider<FetchSettings> provider, Provider<HomeModuleViewModelMapper> provider2, Provider<AppConfigState> provider3) {
        return new DetailFactory(provider, provider2, provider3);
    }

    public static MediaMemberViewModel newInstance(FetchSettings fetchSettings, HomeModuleViewModelMapper homeModuleViewModelMapper) {
        return new MediaMemberViewModel(fetchSettings, homeModuleViewModelMapper);
    }
}
