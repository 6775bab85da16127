package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Produces a TabSelectionViewModel, whose constructor takes nothing. Its only dependency is the
 * ResourceState2 set after construction.
 */
public final class EmptyViewModelFactory implements zl.d<TabSelectionViewModel> {
  private final Provider<ResourceState2> baseInjectorProvider;

  public EmptyViewModelFactory(Provider<ResourceState2> baseInjectorProvider) {
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public TabSelectionViewModel get() {
    TabSelectionViewModel instance = newInstance();
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static EmptyViewModelFactory create(Provider<ResourceState2> baseInjectorProvider) {
    return new EmptyViewModelFactory(baseInjectorProvider);
  }

  public static TabSelectionViewModel newInstance() {
    return new TabSelectionViewModel();
  }
}
