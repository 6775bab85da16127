/*
 * Fills three fields of an ExploreThriveCityRestaurantsFragment, an Analytics, a
 * FirebaseRemoteConfig and a ViewModelFactory, each through its own static method. The methods
 * write separate fields, so they can run in any order, and they store null as given. injectMembers
 * throws on any call, so it cannot stand in for them.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ExploreThriveCityRestaurantsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ExploreThriveCityRestaurantsFragmentInjector implements MembersInjector<ExploreThriveCityRestaurantsFragment> {
  @Override
  public void injectMembers(ExploreThriveCityRestaurantsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(ExploreThriveCityRestaurantsFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfig(ExploreThriveCityRestaurantsFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectPreferences(ExploreThriveCityRestaurantsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
