/*
 * Wires RetailStoreDetailsViewModel for dependency injection from a FetchBusiness provider and an
 * AppConfigState provider. get() resolves FetchBusiness, builds through newInstance(), then hands
 * the instance to BaseViewModelInjector; create() forwards both providers to the constructor
 * unchanged.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.FetchBusiness;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Each get() call yields a new RetailStoreDetailsViewModel from one constructor dependency, plus a
 * AppConfigState injected afterwards.
 */
public final class RetailStoreDetailsViewModelFactory implements Factory<RetailStoreDetailsViewModel> {
  private final Provider<FetchBusiness> fetchBusinessProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public RetailStoreDetailsViewModelFactory(Provider<FetchBusiness> fetchBusinessProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.fetchBusinessProvider = fetchBusinessProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RetailStoreDetailsViewModel get() {
    // FetchBusiness is resolved on every call; if its provider throws, get() ends before the
    // AppConfigState provider is queried.
    RetailStoreDetailsViewModel instance = newInstance(fetchBusinessProvider.get());
    // Needs the built instance, so it cannot move ahead of newInstance(); the constructor never
    // sees the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static RetailStoreDetailsViewModelFactory create(Provider<FetchBusiness> fetchBusinessProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new RetailStoreDetailsViewModelFactory(fetchBusinessProvider, eventBusProvider);
  }

  /**
   * Only constructs. Callers using this directly do not get the AppConfigState injection.
   */
  public static RetailStoreDetailsViewModel newInstance(FetchBusiness fetchBusiness) {
    return new RetailStoreDetailsViewModel(fetchBusiness);
  }
}
