/*
 * Sets the sharedPreferences field of an existing HomeViewModel to a PrefsCache. The value is
 * taken from the stored provider by injectMembers, or passed straight to the static injectService
 * that HomeViewModelFactory uses.
 */
package app.viewmodel;

import com.daltafen.ui.viewmodel.HomeViewModel;

import dagger.MembersInjector;

import prefs.PrefsCache;

import javax.inject.Provider;

public final class HomeViewModelMembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<PrefsCache> sharedPreferencesProvider;

  public HomeViewModelMembersInjector(Provider<PrefsCache> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectService(instance, sharedPreferencesProvider.get());
  }

  public static void injectService(HomeViewModel instance, PrefsCache sharedPreferences) {
    // A plain assignment that overwrites any earlier value.
    instance.sharedPreferences = sharedPreferences;
  }
}
