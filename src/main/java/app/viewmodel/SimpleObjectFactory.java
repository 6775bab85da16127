package app.viewmodel;

import model.ResourceStateInjector;

import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Builds a BoxScoreViewModel with no constructor arguments. ResourceState2 is its only dependency
 * and is injected afterward on every get().
 */
public final class SimpleObjectFactory implements zl.d<BoxScoreViewModel> {
    private final Provider<ResourceState2> eventBusProvider;

    public SimpleObjectFactory(Provider<ResourceState2> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public BoxScoreViewModel get() {
        BoxScoreViewModel instance = newInstance();
        ResourceStateInjector.injectResourceState(instance, eventBusProvider.get());
        return instance;
    }

    public static SimpleObjectFactory create(Provider<ResourceState2> eventBusProvider) {
        return new SimpleObjectFactory(eventBusProvider);
    }

    /**
     * Returns a view model without ResourceState2 set.
     */
    public static BoxScoreViewModel newInstance() {
        return new BoxScoreViewModel();
    }
}
