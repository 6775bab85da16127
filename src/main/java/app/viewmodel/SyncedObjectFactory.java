package app.viewmodel;

import model.BaseViewModelInjector;

import usecase2.AssetUseCase;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds an ImagePromotionViewModel from an AssetUseCase and a HomeModuleViewModelMapper, then
 * injects AppConfigState. Each get() makes a new instance.
 */
public final class SyncedObjectFactory implements dagger.internal.Factory<ImagePromotionViewModel> {
    private final Provider<AssetUseCase> dependencyProvider1;

    private final Provider<HomeModuleViewModelMapper> homeModuleMapperProvider;

    private final Provider<AppConfigState> eventBusProvider;

    public SyncedObjectFactory(Provider<AssetUseCase> dependencyProvider1,
                               Provider<HomeModuleViewModelMapper> homeModuleMapperProvider,
                               Provider<AppConfigState> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.homeModuleMapperProvider = homeModuleMapperProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ImagePromotionViewModel get() {
        ImagePromotionViewModel instance = newInstance(dependencyProvider1.get(), homeModuleMapperProvider.get());
        // AppConfigState is set only once construction is finished, so the constructor must not
        // touch it.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        return instance;
    }

    public static SyncedObjectFactory create(Provider<AssetUseCase> dependencyProvider1,
                                             Provider<HomeModuleViewModelMapper> homeModuleMapperProvider,
                                             Provider<AppConfigState> eventBusProvider) {
        return new SyncedObjectFactory(dependencyProvider1, homeModuleMapperProvider, eventBusProvider);
    }

    /**
     * No member injection happens here. The caller must supply AppConfigState.
     */
    public static ImagePromotionViewModel newInstance(AssetUseCase fetchAssetsUseCase, HomeModuleViewModelMapper homeModuleMapper) {
        return new ImagePromotionViewModel(fetchAssetsUseCase, homeModuleMapper);
    }
}
