package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Produces a RestaurantFilterViewModel through a no-argument constructor, then sets ResourceState2
 * on it. Each get() makes a fresh instance.
 */
public final class NoArgViewModelFactory implements zl.d<RestaurantFilterViewModel> {
  private final Provider<ResourceState2> baseInjectorProvider;

  public NoArgViewModelFactory(Provider<ResourceState2> baseInjectorProvider) {
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public RestaurantFilterViewModel get() {
    RestaurantFilterViewModel instance = newInstance();
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static NoArgViewModelFactory create(Provider<ResourceState2> baseInjectorProvider) {
    return new NoArgViewModelFactory(baseInjectorProvider);
  }

  public static RestaurantFilterViewModel newInstance() {
    return new RestaurantFilterViewModel();
  }
}
