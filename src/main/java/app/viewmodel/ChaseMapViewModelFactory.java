/*
 * Each get() reads the PoiRepository provider, then the LocationLiveData provider, and builds the
 * view model from them. Only then does it read the AppConfigState provider for
 * BaseViewModelInjector. newInstance() is the construction step by itself, and create() builds a
 * factory just as the constructor does.
 */
package app.viewmodel;

import com.daltafen.ui.viewmodel.ChaseMapViewModel;

import model.BaseViewModelInjector;

import app.location.LocationLiveData;
import app.map.poi.PoiRepository;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Produces a ChaseMapViewModel from a PoiRepository and a LocationLiveData, then sets
 * AppConfigState on it.
 */
public final class ChaseMapViewModelFactory implements dagger.internal.Factory<ChaseMapViewModel> {
  private final Provider<PoiRepository> mapRepositoryProvider;

  /**
   * Its LocationLiveData value becomes the second constructor argument, whose parameter is named
   * locationProvider.
   */
  private final Provider<LocationLiveData> locationProvider;

  private final Provider<AppConfigState> baseInjectorProvider;

  public ChaseMapViewModelFactory(Provider<PoiRepository> mapRepositoryProvider,
      Provider<LocationLiveData> locationProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.locationProvider = locationProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public ChaseMapViewModel get() {
    ChaseMapViewModel instance = newInstance(mapRepositoryProvider.get(), locationProvider.get());
    // Happens after the constructor returns, so the constructor runs without AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static ChaseMapViewModelFactory create(Provider<PoiRepository> mapRepositoryProvider,
      Provider<LocationLiveData> locationProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new ChaseMapViewModelFactory(mapRepositoryProvider, locationProvider, baseInjectorProvider);
  }

  /**
   * Leaves out the AppConfigState step that get() performs.
   */
  public static ChaseMapViewModel newInstance(PoiRepository mapRepository,
      LocationLiveData locationProvider) {
    return new ChaseMapViewModel(mapRepository, locationProvider);
  }
}
