package app.viewmodel;

import model.ResourceStateInjector;

import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Builds a FragmentNavigationViewModel that takes no constructor arguments. Its only dependency,
 * ResourceState2, is injected afterward on every get().
 */
public final class ObjectFactory implements zl.d<FragmentNavigationViewModel> {
    private final Provider<ResourceState2> eventBusProvider;

    public ObjectFactory(Provider<ResourceState2> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FragmentNavigationViewModel get() {
        FragmentNavigationViewModel instance = newInstance();
        ResourceStateInjector.injectResourceState(instance, eventBusProvider.get());
        return instance;
    }

    public static ObjectFactory create(Provider<ResourceState2> eventBusProvider) {
        return new ObjectFactory(eventBusProvider);
    }

    /**
     * The returned view model has no ResourceState2 until the caller injects one.
     */
    public static FragmentNavigationViewModel newInstance() {
        return new FragmentNavigationViewModel();
    }
}
