package app.viewmodel;

import model.BaseViewModelInjector;

import app.usecase2.GetNotifications;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds a ShopListViewModel from a GetNotifications use case and injects AppConfigState. Each
 * get() returns a new instance.
 */
public final class ServiceObjectFactory implements dagger.internal.Factory<ShopListViewModel> {
    private final Provider<GetNotifications> dependencyProvider1;

    private final Provider<AppConfigState> eventBusProvider;

    public ServiceObjectFactory(Provider<GetNotifications> dependencyProvider1,
                                Provider<AppConfigState> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ShopListViewModel get() {
        ShopListViewModel instance = newInstance(dependencyProvider1.get());
        // Set after construction, so ShopListViewModel's constructor cannot use AppConfigState.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        return instance;
    }

    public static ServiceObjectFactory create(Provider<GetNotifications> dependencyProvider1,
                                              Provider<AppConfigState> eventBusProvider) {
        return new ServiceObjectFactory(dependencyProvider1, eventBusProvider);
    }

    /**
     * No member injection. AppConfigState stays unset unless the caller provides it.
     */
    public static ShopListViewModel newInstance(GetNotifications fetchNotificationsUseCase) {
        return new ShopListViewModel(fetchNotificationsUseCase);
    }
}
