/*
 * Assigns a PrefsCache to the sharedPreferences field of an existing HomeModuleViewModel. The
 * value comes either from the stored provider through injectMembers, or directly through the
 * static injectService, which HomeModuleViewModelFactory.get() calls.
 */
package app.viewmodel;

import com.daltafen.ui.viewmodel.HomeModuleViewModel;

import dagger.MembersInjector;

import prefs.PrefsCache;

import javax.inject.Provider;

public final class HomeModuleViewModelMembersInjector implements MembersInjector<HomeModuleViewModel> {
  private final Provider<PrefsCache> sharedPreferencesProvider;

  public HomeModuleViewModelMembersInjector(Provider<PrefsCache> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(HomeModuleViewModel instance) {
    injectService(instance, sharedPreferencesProvider.get());
  }

  public static void injectService(HomeModuleViewModel instance,
      PrefsCache sharedPreferences) {
    // Overwrites any earlier value, and null is stored as given.
    instance.sharedPreferences = sharedPreferences;
  }
}
