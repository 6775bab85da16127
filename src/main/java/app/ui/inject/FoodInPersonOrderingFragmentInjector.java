/*
 * Feeds FoodInPersonOrderingFragment its view model factory, analytics and Firebase Remote Config
 * by direct field assignment from static methods. None of them reads another field, so the call
 * order has no effect on the result.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.FoodInPersonOrderingFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class FoodInPersonOrderingFragmentInjector implements MembersInjector<FoodInPersonOrderingFragment> {
  @Override
  public void injectMembers(FoodInPersonOrderingFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(FoodInPersonOrderingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Replaces any earlier analytics reference, null included.
   */
  public static void injectAnalytics(FoodInPersonOrderingFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  /**
   * Keeps the FirebaseRemoteConfig reference itself; nothing is fetched or activated here.
   */
  public static void injectRemoteConfig(FoodInPersonOrderingFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;

  }
}
