/*
 * Builds a card-flip fragment that takes nothing in its constructor and receives all five of its
 * dependencies by member injection. get() creates it through newInstance, then passes it to the
 * BaseViewModelInjector, ViewModelInjector and AnalyticsInjector static helpers in turn. The
 * fragment's fields are therefore unset during construction and are filled only before get()
 * returns.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;

import model.BaseViewModelInjector;
import model.ViewModelInjector;

import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import javax.inject.Provider;

public final class InjectingFactory implements Factory<CardFlipFragment> {
    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    /**
     * Supplies the Analytics that AnalyticsInjector assigns directly to the fragment's analytics
     * field.
     */
    private final Provider<Analytics> analyticsProvider;

    public InjectingFactory(Provider<AppConfigState> eventBusProvider,
                            Provider<AuthManager> viewModelInjectorProvider,
                            Provider<GetPlaces> navigationProvider,
                            Provider<GetProfile> configProvider,
                            Provider<Analytics> analyticsProvider) {
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public CardFlipFragment get() {
        CardFlipFragment instance = newInstance();
        // Member providers are called in the order of these lines; a throw from any of them
        // abandons the partly injected fragment.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // Goes through the static helper, because AnalyticsInjector.injectMembers throws
        // IllegalStateException instead of injecting.
        AnalyticsInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }

    public static InjectingFactory create(Provider<AppConfigState> eventBusProvider,
                                          Provider<AuthManager> viewModelInjectorProvider,
                                          Provider<GetPlaces> navigationProvider,
                                          Provider<GetProfile> configProvider,
                                          Provider<Analytics> analyticsProvider) {
        return new InjectingFactory(eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider, analyticsProvider);
    }

    /**
     * Leaves every injected field unset; a caller using this alone must inject all five itself.
     */
    public static CardFlipFragment newInstance() {
        return new CardFlipFragment();
    }
}
