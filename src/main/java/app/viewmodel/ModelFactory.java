/*
 * Builds PlayerSocialViewModel instances. get() resolves GetPlayerOverview and
 * HomeModuleViewModelMapper, constructs the view model with them via newInstance, then injects the
 * AppConfigState through BaseViewModelInjector. Each call queries the providers again and returns
 * a new object.
 */
package app.viewmodel;

import usecase2.GetPlayerOverview;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class ModelFactory implements dagger.internal.Factory<PlayerSocialViewModel> {
    private final Provider<HomeModuleViewModelMapper> mapperProvider;
    private final Provider<AppConfigState> repositoryProvider;
    /**
     * sourceProvider holds GetPlayerOverview, mapperProvider HomeModuleViewModelMapper and
     * repositoryProvider AppConfigState.
     */
    private final Provider<GetPlayerOverview> sourceProvider;

    /**
     * Order is GetPlayerOverview, HomeModuleViewModelMapper, AppConfigState. create repeats it.
     */
    public ModelFactory(Provider<GetPlayerOverview> provider, Provider<HomeModuleViewModelMapper> provider2, Provider<AppConfigState> provider3) {
        this.sourceProvider = provider;
        this.mapperProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public PlayerSocialViewModel get() {
        PlayerSocialViewModel newInstance = newInstance(this.sourceProvider.get(), this.mapperProvider.get());
        // Injection follows construction, so the PlayerSocialViewModel constructor runs with this
        // member unset.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static ModelFactory create(Provider<GetPlayerOverview> provider, Provider<HomeModuleViewModelMapper> provider2, Provider<AppConfigState> provider3) {
        return new ModelFactory(provider, provider2, provider3);
    }

    /**
     * Builds the view model without member injection, so its AppConfigState member stays unset
     * unless it is set separately.
     */
    public static PlayerSocialViewModel newInstance(GetPlayerOverview getPlayerOverview, HomeModuleViewModelMapper homeModuleViewModelMapper) {
        return new PlayerSocialViewModel(getPlayerOverview, homeModuleViewModelMapper);
    }
}
