package app.viewmodel;

import model.ResourceStateInjector;

import app.usecase2.GetUserSettings;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Builds a TicketHolderViewModel from GetUserSettings and a HomeModuleViewModelMapper, then
 * injects ResourceState2. A fresh view model is returned per call.
 */
public final class ServiceFactory implements zl.d<TicketHolderViewModel> {
    private final Provider<GetUserSettings> dependencyProvider1;

    private final Provider<HomeModuleViewModelMapper> homeModuleMapperProvider;

    private final Provider<ResourceState2> eventBusProvider;

    public ServiceFactory(Provider<GetUserSettings> dependencyProvider1,
                          Provider<HomeModuleViewModelMapper> homeModuleMapperProvider,
                          Provider<ResourceState2> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.homeModuleMapperProvider = homeModuleMapperProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public TicketHolderViewModel get() {
        TicketHolderViewModel instance = newInstance(dependencyProvider1.get(), homeModuleMapperProvider.get());
        // Injected after construction, so the constructor cannot use ResourceState2.
        ResourceStateInjector.injectResourceState(instance, eventBusProvider.get());
        return instance;
    }

    public static ServiceFactory create(Provider<GetUserSettings> dependencyProvider1,
                                        Provider<HomeModuleViewModelMapper> homeModuleMapperProvider,
                                        Provider<ResourceState2> eventBusProvider) {
        return new ServiceFactory(dependencyProvider1, homeModuleMapperProvider, eventBusProvider);
    }

    /**
     * Skips member injection. ResourceState2 must be provided separately.
     */
    public static TicketHolderViewModel newInstance(GetUserSettings userSettingsUseCase, HomeModuleViewModelMapper homeModuleMapper) {
        return new TicketHolderViewModel(userSettingsUseCase, homeModuleMapper);
    }
}
