/*
 * Sets the viewModelFactory and analytics fields of RestaurantInputSeatSectionFragment by direct
 * assignment, one static method each, with no validation; injectMembers throws
 * IllegalStateException, leaving the static setters as the working route.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.RestaurantInputSeatSectionFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class RestaurantInputSeatSectionFragmentMembersInjector implements MembersInjector<RestaurantInputSeatSectionFragment> {
  @Override
  public void injectMembers(RestaurantInputSeatSectionFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(RestaurantInputSeatSectionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Independent of injectViewModelFactory; either can run first and a repeat call overwrites.
  public static void injectAnalytics(RestaurantInputSeatSectionFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
