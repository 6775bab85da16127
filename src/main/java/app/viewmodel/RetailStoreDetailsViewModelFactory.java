package app.viewmodel;

import app.ui.ResourceState2;
import app.usecase2.FetchBusiness;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Each get() call yields a new RetailStoreDetailsViewModel from one constructor dependency, plus a
 * ResourceState2 injected afterwards.
 */
public final class RetailStoreDetailsViewModelFactory implements Factory<RetailStoreDetailsViewModel> {
  private final Provider<FetchBusiness> fetchBusinessProvider;

  private final Provider<ResourceState2> eventBusProvider;

  public RetailStoreDetailsViewModelFactory(Provider<FetchBusiness> fetchBusinessProvider,
      Provider<ResourceState2> eventBusProvider) {
    this.fetchBusinessProvider = fetchBusinessProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RetailStoreDetailsViewModel get() {
    RetailStoreDetailsViewModel instance = newInstance(fetchBusinessProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static RetailStoreDetailsViewModelFactory create(Provider<FetchBusiness> fetchBusinessProvider,
      Provider<ResourceState2> eventBusProvider) {
    return new RetailStoreDetailsViewModelFactory(fetchBusinessProvider, eventBusProvider);
  }

  /**
   * Only constructs. Callers using this directly do not get the ResourceState2 injection.
   */
  public static RetailStoreDetailsViewModel newInstance(FetchBusiness fetchBusiness) {
    return new RetailStoreDetailsViewModel(fetchBusiness);
  }
}
