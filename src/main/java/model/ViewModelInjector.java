package model;

import app.location.AuthManager;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;

/**
 * Member injection for SessionViewModel: sets the authenticator and the user and account use
 * cases on a view model after its construction.
 */
public final class ViewModelInjector {
  private ViewModelInjector() {
  }

  public static void injectAuthManager(SessionViewModel instance, AuthManager authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectGetPlaces(SessionViewModel instance, GetPlaces user) {
    instance.user = user;
  }

  public static void injectGetProfile(SessionViewModel instance, GetProfile accountManager) {
    instance.accountManager = accountManager;
  }
}
