/*
 * Writes analytics and a view model factory into a ParkingGarageDetailsFragment's public fields;
 * the setters can run in any order, and null values are stored unchanged.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ParkingGarageDetailsFragment;

import app.di5.ViewModelFactory;

public final class ParkingGarageDetailsFragmentInjector {
  public static void setAnalytics(ParkingGarageDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(ParkingGarageDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
