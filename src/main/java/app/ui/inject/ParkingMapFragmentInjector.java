/*
 * Supplies ParkingMapFragment with analytics and a view model factory by direct field writes from
 * static methods. Each touches one field only, so the order of the calls is free.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ParkingMapFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ParkingMapFragmentInjector implements MembersInjector<ParkingMapFragment> {
  @Override
  public void injectMembers(ParkingMapFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Replaces any analytics reference set before; no null check is made.
   */
  public static void injectAnalytics(ParkingMapFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  public static void injectViewModelFactory(ParkingMapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
