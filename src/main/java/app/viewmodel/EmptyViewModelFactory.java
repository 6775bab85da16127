/*
 * get() calls the no-argument constructor, then passes the instance and the AppConfigState from
 * its single provider to BaseViewModelInjector. create() wraps the constructor.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Produces a TabSelectionViewModel, whose constructor takes nothing. Its only dependency is the
 * AppConfigState set after construction.
 */
public final class EmptyViewModelFactory implements dagger.internal.Factory<TabSelectionViewModel> {
  private final Provider<AppConfigState> baseInjectorProvider;

  public EmptyViewModelFactory(Provider<AppConfigState> baseInjectorProvider) {
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public TabSelectionViewModel get() {
    TabSelectionViewModel instance = newInstance();
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call.
   */
  public static EmptyViewModelFactory create(Provider<AppConfigState> baseInjectorProvider) {
    return new EmptyViewModelFactory(baseInjectorProvider);
  }

  /**
   * Gives a view model on which AppConfigState has not been set, because only get() adds it.
   */
  public static TabSelectionViewModel newInstance() {
    return new TabSelectionViewModel();
  }
}
