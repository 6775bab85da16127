/*
 * Of the nine providers it stores, five are read in constructor-argument order to build the view
 * model. The other four are read one at a time during the follow-up injection calls, each right
 * before its own call. Every get() reads each provider once, so a provider that throws stops the
 * chain and no partly injected instance is returned to the caller. create() mirrors the
 * constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;
import model.ViewModelInjector;
import model.BaseViewModelInjector;

import app.location.AuthManager;
import app.ui.AppConfigState;
import app.ui.TimeProvider;
import app.usecase2.FetchByType;
import app.usecase2.FetchByTypeAndId;
import app.usecase2.GetEvents;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.GetUser;

import javax.inject.Provider;

/**
 * Produces a HomeTrayViewModel from five constructor arguments. AppConfigState is set afterwards,
 * followed by the AuthManager, GetPlaces and GetProfile trio in that order.
 */
public final class CartViewModelFactory implements Factory<HomeTrayViewModel> {
  /**
   * Supplies the GetUser passed first to the HomeTrayViewModel constructor.
   */
  private final Provider<GetUser> cartRepositoryProvider;

  private final Provider<GetEvents> productRepositoryProvider;

  private final Provider<TimeProvider> dispatchersProvider;

  private final Provider<FetchByType> pricingRepositoryProvider;

  private final Provider<FetchByTypeAndId> settingsProvider;

  /**
   * This and the three fields after it are used only after construction, never as constructor
   * arguments.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  private final Provider<AuthManager> mapperProvider;

  private final Provider<GetPlaces> trackerProvider;

  private final Provider<GetProfile> loggerProvider;

  public CartViewModelFactory(Provider<GetUser> cartRepositoryProvider,
      Provider<GetEvents> productRepositoryProvider, Provider<TimeProvider> dispatchersProvider,
      Provider<FetchByType> pricingRepositoryProvider,
      Provider<FetchByTypeAndId> settingsProvider, Provider<AppConfigState> baseInjectorProvider,
      Provider<AuthManager> mapperProvider, Provider<GetPlaces> trackerProvider,
      Provider<GetProfile> loggerProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.pricingRepositoryProvider = pricingRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.baseInjectorProvider = baseInjectorProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HomeTrayViewModel get() {
    // Arguments are evaluated left to right: GetUser, GetEvents, TimeProvider, FetchByType,
    // FetchByTypeAndId. If any get() throws, the rest are not called.
    HomeTrayViewModel instance = newInstance(cartRepositoryProvider.get(), productRepositoryProvider.get(), dispatchersProvider.get(), pricingRepositoryProvider.get(), settingsProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    // ViewModelInjector takes the three values in three separate calls, and nothing here checks
    // them for null.
    ViewModelInjector.injectAuthManager(instance, mapperProvider.get());
    ViewModelInjector.injectGetPlaces(instance, trackerProvider.get());
    ViewModelInjector.injectGetProfile(instance, loggerProvider.get());
    return instance;
  }

  public static CartViewModelFactory create(Provider<GetUser> cartRepositoryProvider,
      Provider<GetEvents> productRepositoryProvider, Provider<TimeProvider> dispatchersProvider,
      Provider<FetchByType> pricingRepositoryProvider,
      Provider<FetchByTypeAndId> settingsProvider, Provider<AppConfigState> baseInjectorProvider,
      Provider<AuthManager> mapperProvider, Provider<GetPlaces> trackerProvider,
      Provider<GetProfile> loggerProvider) {
    // Returns a new factory on every call, holding the same nine providers the constructor would.
    return new CartViewModelFactory(cartRepositoryProvider, productRepositoryProvider, dispatchersProvider, pricingRepositoryProvider, settingsProvider, baseInjectorProvider, mapperProvider, trackerProvider, loggerProvider);
  }

  /**
   * Builds the view model with only its five constructor arguments, so AppConfigState and the
   * three ViewModelInjector values are not set.
   */
  public static HomeTrayViewModel newInstance(GetUser cartRepository,
      GetEvents productRepository, TimeProvider dispatchers, FetchByType pricingRepository,
      FetchByTypeAndId settings) {
    return new HomeTrayViewModel(cartRepository, productRepository, dispatchers, pricingRepository, settings);
  }
}
