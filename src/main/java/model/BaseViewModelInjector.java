package model;

import app.ui.AppConfigState;

/**
 * Member injection for BaseViewModel: sets the shared app configuration on a view model after
 * its construction.
 */
public final class BaseViewModelInjector {
  private BaseViewModelInjector() {
  }

  public static void injectAppConfigDataHolder(BaseViewModel instance,
      AppConfigState appConfigDataHolder) {
    instance.appConfigDataHolder = appConfigDataHolder;
  }
}
