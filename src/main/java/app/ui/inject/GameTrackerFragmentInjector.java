/*
 * Sets four dependencies on a GameTrackerFragment: analytics, a FirebaseRemoteConfig, a PrefsCache
 * and a view model factory. Each is a direct field assignment, and the calls have no required
 * order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.GameTrackerFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di5.ViewModelFactory;

import prefs.PrefsCache;

public final class GameTrackerFragmentInjector {
  public static void setAnalytics(GameTrackerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setRemoteConfig(GameTrackerFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * The PrefsCache is stored in the fragment's sharedPreferences field, so code in the fragment
   * reads it under that name.
   */
  public static void setPreferences(GameTrackerFragment instance, PrefsCache prefsCache) {
    instance.sharedPreferences = prefsCache;
  }

  public static void setViewModelFactory(GameTrackerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
