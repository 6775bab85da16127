package model;

import app.ui.ResourceState2;

/**
 * Member injection for BaseViewModel: sets the shared app configuration on a view model after
 * its construction.
 */
public final class BaseViewModelInjector {
  private BaseViewModelInjector() {
  }

  public static void injectAppConfigDataHolder(BaseViewModel instance,
      ResourceState2 appConfigDataHolder) {
    instance.appConfigDataHolder = appConfigDataHolder;
  }
}
