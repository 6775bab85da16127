/*
 * Wires WelcomeViewModel for dependency injection from five providers kept in final fields. get()
 * resolves AuthManager, GetConfiguration, RefreshWithCallbacks and Analytics for newInstance(),
 * then injects the AppConfigState through BaseViewModelInjector. Unlike the GameMode, PaymentCards
 * and Reauth factories, this one makes no ViewModelInjector calls, and AuthManager arrives as a
 * constructor argument instead.
 */
package app.viewmodel;

import app.location.AuthManager;
import app.ui.AppConfigState;
import app.usecase2.GetConfiguration;
import app.usecase2.RefreshWithCallbacks;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.WelcomeViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * A new WelcomeViewModel per get() call. Here AuthManager is a constructor argument and is
 * available during construction. The AppConfigState is injected afterwards.
 */
public final class WelcomeViewModelFactory implements Factory<WelcomeViewModel> {
  /**
   * Provides the AuthManager passed as the first constructor argument.
   */
  private final Provider<AuthManager> handlerProvider;

  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<RefreshWithCallbacks> refreshWithCallbacksProvider;

  /**
   * Provides the Analytics, the last constructor argument.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public WelcomeViewModelFactory(Provider<AuthManager> handlerProvider,
      Provider<GetConfiguration> getConfigurationProvider, Provider<RefreshWithCallbacks> refreshWithCallbacksProvider,
      Provider<Analytics> analyticsProvider, Provider<AppConfigState> eventBusProvider) {
    this.handlerProvider = handlerProvider;
    this.getConfigurationProvider = getConfigurationProvider;
    this.refreshWithCallbacksProvider = refreshWithCallbacksProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Arguments resolve left to right in constructor order; if any provider throws, no instance is
    // built and the AppConfigState provider is never queried.
    WelcomeViewModel instance = newInstance(handlerProvider.get(), getConfigurationProvider.get(), refreshWithCallbacksProvider.get(), analyticsProvider.get());
    // Must follow construction, since it writes into the returned instance.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static WelcomeViewModelFactory create(Provider<AuthManager> handlerProvider,
      Provider<GetConfiguration> getConfigurationProvider, Provider<RefreshWithCallbacks> refreshWithCallbacksProvider,
      Provider<Analytics> analyticsProvider, Provider<AppConfigState> eventBusProvider) {
    // Forwards the providers in the constructor's order; none is queried until get().
    return new WelcomeViewModelFactory(handlerProvider, getConfigurationProvider, refreshWithCallbacksProvider, analyticsProvider, eventBusProvider);
  }

  /**
   * Constructs without the AppConfigState injection performed by get().
   */
  public static WelcomeViewModel newInstance(AuthManager authManager, GetConfiguration getConfiguration,
      RefreshWithCallbacks refreshWithCallbacks, Analytics analytics) {
    return new WelcomeViewModel(authManager, getConfiguration, refreshWithCallbacks, analytics);
  }
}
