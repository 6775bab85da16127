/*
 * Wires RestaurantsViewModel for dependency injection from two providers kept in final fields.
 * get() resolves FetchSeatOptions for newInstance() and then passes the AppConfigState to
 * BaseViewModelInjector; create() only forwards both providers to the constructor.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.FetchSeatOptions;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Produces a RestaurantsViewModel per get() call from FetchSeatOptions. A AppConfigState is
 * injected after construction.
 */
public final class RestaurantsViewModelFactory implements Factory<RestaurantsViewModel> {
  private final Provider<FetchSeatOptions> fetchSeatOptionsProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public RestaurantsViewModelFactory(Provider<FetchSeatOptions> fetchSeatOptionsProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.fetchSeatOptionsProvider = fetchSeatOptionsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RestaurantsViewModel get() {
    // The seat-options provider is queried on every call; if it throws, no instance is built and
    // the AppConfigState provider is not touched.
    RestaurantsViewModel instance = newInstance(fetchSeatOptionsProvider.get());
    // Follows construction, so the constructor runs without the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static RestaurantsViewModelFactory create(Provider<FetchSeatOptions> fetchSeatOptionsProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new RestaurantsViewModelFactory(fetchSeatOptionsProvider, eventBusProvider);
  }

  /**
   * Constructs only. No AppConfigState injection happens on this path.
   */
  public static RestaurantsViewModel newInstance(FetchSeatOptions fetchSeatOptions) {
    return new RestaurantsViewModel(fetchSeatOptions);
  }
}
