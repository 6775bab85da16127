package app.viewmodel;

import model.ResourceStateInjector;

import app.usecase2.GetNotifications;
import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Builds a ShopListViewModel from a GetNotifications use case and injects ResourceState2. Each
 * get() returns a new instance.
 */
public final class ServiceObjectFactory implements zl.d<ShopListViewModel> {
    private final Provider<GetNotifications> dependencyProvider1;

    private final Provider<ResourceState2> eventBusProvider;

    public ServiceObjectFactory(Provider<GetNotifications> dependencyProvider1,
                                Provider<ResourceState2> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ShopListViewModel get() {
        ShopListViewModel instance = newInstance(dependencyProvider1.get());
        // Set after construction, so ShopListViewModel's constructor cannot use ResourceState2.
        ResourceStateInjector.injectResourceState(instance, eventBusProvider.get());
        return instance;
    }

    public static ServiceObjectFactory create(Provider<GetNotifications> dependencyProvider1,
                                              Provider<ResourceState2> eventBusProvider) {
        return new ServiceObjectFactory(dependencyProvider1, eventBusProvider);
    }

    /**
     * No member injection. ResourceState2 stays unset unless the caller provides it.
     */
    public static ShopListViewModel newInstance(GetNotifications fetchNotificationsUseCase) {
        return new ShopListViewModel(fetchNotificationsUseCase);
    }
}
