/*
 * With a single AppConfigState provider, get() first runs the no-argument constructor, then passes
 * the new instance and the provider's value to BaseViewModelInjector. create() is a static wrapper
 * around the constructor.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Produces a RestaurantFilterViewModel through a no-argument constructor, then sets AppConfigState
 * on it. Each get() makes a fresh instance.
 */
public final class NoArgViewModelFactory implements dagger.internal.Factory<RestaurantFilterViewModel> {
  private final Provider<AppConfigState> baseInjectorProvider;

  public NoArgViewModelFactory(Provider<AppConfigState> baseInjectorProvider) {
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public RestaurantFilterViewModel get() {
    RestaurantFilterViewModel instance = newInstance();
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  /**
   * Builds a new factory on every call.
   */
  public static NoArgViewModelFactory create(Provider<AppConfigState> baseInjectorProvider) {
    return new NoArgViewModelFactory(baseInjectorProvider);
  }

  /**
   * Returns a view model without AppConfigState, since only get() adds it.
   */
  public static RestaurantFilterViewModel newInstance() {
    return new RestaurantFilterViewModel();
  }
}
