/*
 * Supplies a RestaurantDetailsFragment with an Analytics and a ViewModelFactory by assigning its
 * fields from two static methods that need no particular order. The injectMembers override only
 * throws IllegalStateException, so these methods are the sole path.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.RestaurantDetailsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class RestaurantDetailsFragmentInjector implements MembersInjector<RestaurantDetailsFragment> {
  @Override
  public void injectMembers(RestaurantDetailsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(RestaurantDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(RestaurantDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
