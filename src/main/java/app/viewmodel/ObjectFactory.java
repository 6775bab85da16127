package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds a FragmentNavigationViewModel that takes no constructor arguments. Its only dependency,
 * AppConfigState, is injected afterward on every get().
 */
public final class ObjectFactory implements dagger.internal.Factory<FragmentNavigationViewModel> {
    private final Provider<AppConfigState> eventBusProvider;

    public ObjectFactory(Provider<AppConfigState> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FragmentNavigationViewModel get() {
        FragmentNavigationViewModel instance = newInstance();
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        return instance;
    }

    public static ObjectFactory create(Provider<AppConfigState> eventBusProvider) {
        return new ObjectFactory(eventBusProvider);
    }

    /**
     * The returned view model has no AppConfigState until the caller injects one.
     */
    public static FragmentNavigationViewModel newInstance() {
        return new FragmentNavigationViewModel();
    }
}
