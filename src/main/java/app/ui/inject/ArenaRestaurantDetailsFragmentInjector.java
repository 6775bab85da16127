/*
 * Supplies analytics and a view model factory to ArenaRestaurantDetailsFragment through static
 * methods that each assign one of the fragment's fields directly. Neither method reads the other
 * field, so they can run in either order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ArenaRestaurantDetailsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ArenaRestaurantDetailsFragmentInjector implements MembersInjector<ArenaRestaurantDetailsFragment> {
  @Override
  public void injectMembers(ArenaRestaurantDetailsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Overwrites any earlier value and stores a null argument unchanged.
   */
  public static void injectAnalytics(ArenaRestaurantDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  public static void injectViewModelFactory(ArenaRestaurantDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
