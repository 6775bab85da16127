package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds a BoxScoreViewModel with no constructor arguments. AppConfigState is its only dependency
 * and is injected afterward on every get().
 */
public final class SimpleObjectFactory implements dagger.internal.Factory<BoxScoreViewModel> {
    private final Provider<AppConfigState> eventBusProvider;

    public SimpleObjectFactory(Provider<AppConfigState> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public BoxScoreViewModel get() {
        BoxScoreViewModel instance = newInstance();
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        return instance;
    }

    public static SimpleObjectFactory create(Provider<AppConfigState> eventBusProvider) {
        return new SimpleObjectFactory(eventBusProvider);
    }

    /**
     * Returns a view model without AppConfigState set.
     */
    public static BoxScoreViewModel newInstance() {
        return new BoxScoreViewModel();
    }
}
