/*
 * Fills a SettingsFragment's Analytics, PrefsCache and ViewModelFactory fields, one per static
 * method, with no required order between them. injectMembers throws IllegalStateException on any
 * call.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SettingsFragment;

import app.di5.ViewModelFactory;
import prefs.PrefsCache;

import dagger.MembersInjector;

public final class SettingsFragmentInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The PrefsCache goes into the sharedPreferences field, and the fragment's code reads it under
   * that name.
   */
  public static void injectSessionManager(SettingsFragment instance, PrefsCache sessionManager) {
    instance.sharedPreferences = sessionManager;
  }

  public static void injectPreferences(SettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
