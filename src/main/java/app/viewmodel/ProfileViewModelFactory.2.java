package app.viewmodel;

import model.downloadService;

import app.ui.ResourceState2;
import app.usecase2.FetchOfferList;

import javax.inject.Provider;

/**
 * Produces a ParkingOrdersViewModel from a FetchOfferList, then sets ResourceState2 on it. Each
 * get() creates a new instance.
 */
public final class ProfileViewModelFactory implements zl.d<ParkingOrdersViewModel> {
  private final Provider<FetchOfferList> sourceProvider;

  private final Provider<ResourceState2> baseInjectorProvider;

  public ProfileViewModelFactory(Provider<FetchOfferList> sourceProvider,
      Provider<ResourceState2> baseInjectorProvider) {
    this.sourceProvider = sourceProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public ParkingOrdersViewModel get() {
    ParkingOrdersViewModel instance = newInstance(sourceProvider.get());
    // Runs after construction, so ParkingOrdersViewModel's constructor cannot depend on this
    // value.
    downloadService.injectDependency(instance, baseInjectorProvider.get());
    return instance;
  }

  public static ProfileViewModelFactory create(Provider<FetchOfferList> sourceProvider,
      Provider<ResourceState2> baseInjectorProvider) {
    return new ProfileViewModelFactory(sourceProvider, baseInjectorProvider);
  }

  public static ParkingOrdersViewModel newInstance(FetchOfferList source) {
    return new ParkingOrdersViewModel(source);
  }
}
