/*
 * Produces a ticket-holder view model in two steps inside get(). newInstance runs the constructor
 * with the two provider values, and BaseViewModelInjector then sets AppConfigState on the result.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.usecase2.GetUserSettings;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds a TicketHolderViewModel from GetUserSettings and a HomeModuleViewModelMapper, then
 * injects AppConfigState. A fresh view model is returned per call.
 */
public final class ServiceFactory implements dagger.internal.Factory<TicketHolderViewModel> {
    private final Provider<GetUserSettings> dependencyProvider1;

    /**
     * Supplies the HomeModuleViewModelMapper passed second to the constructor.
     */
    private final Provider<HomeModuleViewModelMapper> homeModuleMapperProvider;

    /**
     * Supplies the AppConfigState used only for member injection, never given to the constructor.
     */
    private final Provider<AppConfigState> eventBusProvider;

    public ServiceFactory(Provider<GetUserSettings> dependencyProvider1,
                          Provider<HomeModuleViewModelMapper> homeModuleMapperProvider,
                          Provider<AppConfigState> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.homeModuleMapperProvider = homeModuleMapperProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public TicketHolderViewModel get() {
        // GetUserSettings is requested before the mapper; if either provider throws, no instance
        // exists and AppConfigState is never requested.
        TicketHolderViewModel instance = newInstance(dependencyProvider1.get(), homeModuleMapperProvider.get());
        // Injected after construction, so the constructor cannot use AppConfigState.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        // Only the fully injected view model is returned; a failing AppConfigState provider drops
        // it.
        return instance;
    }

    public static ServiceFactory create(Provider<GetUserSettings> dependencyProvider1,
                                        Provider<HomeModuleViewModelMapper> homeModuleMapperProvider,
                                        Provider<AppConfigState> eventBusProvider) {
        // Only stores the three providers; nothing is requested until get().
        return new ServiceFactory(dependencyProvider1, homeModuleMapperProvider, eventBusProvider);
    }

    /**
     * Skips member injection. AppConfigState must be provided separately.
     */
    public static TicketHolderViewModel newInstance(GetUserSettings userSettingsUseCase, HomeModuleViewModelMapper homeModuleMapper) {
        return new TicketHolderViewModel(userSettingsUseCase, homeModuleMapper);
    }
}
