/*
 * Keeps two providers. get() takes a GetHistory from the first to construct the view model, and
 * only then hands the new instance the AppConfigState from the second, so the constructor runs
 * without it.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;
import app.usecase2.GetHistory;

import javax.inject.Provider;

/**
 * Produces a ParkingMapViewModel from a GetHistory use case. Each get() creates a new
 * instance.
 */
public final class AddressViewModelFactory implements dagger.internal.Factory<ParkingMapViewModel> {
  private final Provider<GetHistory> repositoryProvider;

  private final Provider<AppConfigState> baseInjectorProvider;

  public AddressViewModelFactory(Provider<GetHistory> repositoryProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public ParkingMapViewModel get() {
    ParkingMapViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction. If newInstance throws, the AppConfigState provider is never
    // queried.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static AddressViewModelFactory create(Provider<GetHistory> repositoryProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new AddressViewModelFactory(repositoryProvider, baseInjectorProvider);
  }

  /**
   * Builds the view model without the AppConfigState step that get() adds.
   */
  public static ParkingMapViewModel newInstance(GetHistory repository) {
    return new ParkingMapViewModel(repository);
  }
}
