package app.viewmodel;

import app.ui.ResourceState2;
import app.usecase2.FetchSeatOptions;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Produces a RestaurantsViewModel per get() call from FetchSeatOptions. A ResourceState2 is
 * injected after construction.
 */
public final class RestaurantsViewModelFactory implements Factory<RestaurantsViewModel> {
  private final Provider<FetchSeatOptions> fetchSeatOptionsProvider;

  private final Provider<ResourceState2> eventBusProvider;

  public RestaurantsViewModelFactory(Provider<FetchSeatOptions> fetchSeatOptionsProvider,
      Provider<ResourceState2> eventBusProvider) {
    this.fetchSeatOptionsProvider = fetchSeatOptionsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RestaurantsViewModel get() {
    RestaurantsViewModel instance = newInstance(fetchSeatOptionsProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static RestaurantsViewModelFactory create(Provider<FetchSeatOptions> fetchSeatOptionsProvider,
      Provider<ResourceState2> eventBusProvider) {
    return new RestaurantsViewModelFactory(fetchSeatOptionsProvider, eventBusProvider);
  }

  /**
   * Constructs only. No ResourceState2 injection happens on this path.
   */
  public static RestaurantsViewModel newInstance(FetchSeatOptions fetchSeatOptions) {
    return new RestaurantsViewModel(fetchSeatOptions);
  }
}
