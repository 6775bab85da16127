/*
 * Gives FoodMobileOrderingFragment analytics, Firebase Remote Config and a view model factory
 * through static methods that write its fields directly. Each writes one field and reads none, so
 * they can run in any order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.FoodMobileOrderingFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class FoodMobileOrderingFragmentInjector implements MembersInjector<FoodMobileOrderingFragment> {
  @Override
  public void injectMembers(FoodMobileOrderingFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectAnalytics(FoodMobileOrderingFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  /**
   * Only stores the reference; any fetching or activation of config values happens elsewhere.
   */
  public static void injectRemoteConfig(FoodMobileOrderingFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;

  }

  /**
   * Overwrites the fragment's factory field with the argument as given.
   */
  public static void injectViewModelFactory(FoodMobileOrderingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
