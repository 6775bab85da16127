/*
 * Sets a HomeFragment's location source, FirebaseRemoteConfig and PrefsCache by direct field
 * assignment; this class gives the fragment no analytics or view model factory.
 */
package app.ui.inject;

import com.daltafen.ui.view.fragment.HomeFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.location.LocationLiveData;
import prefs.PrefsCache;

public final class HomeFragmentInjector {
  /**
   * Stores the LocationLiveData in the fragment's locationListener field.
   */
  public static void setSessionStore(HomeFragment instance, LocationLiveData locationLiveData) {
    instance.locationListener = locationLiveData;
  }

  public static void setRemoteConfig(HomeFragment instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setPreferences(HomeFragment instance, PrefsCache prefsCache) {
    instance.sharedPreferences = prefsCache;
  }
}
