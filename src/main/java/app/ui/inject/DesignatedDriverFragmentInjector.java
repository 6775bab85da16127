/*
 * Assigns analytics and a view model factory to a DesignatedDriverFragment's fields directly;
 * nothing is validated, and calling a setter twice keeps only the last value.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.DesignatedDriverFragment;

import app.di5.ViewModelFactory;

public final class DesignatedDriverFragmentInjector {
  public static void setAnalytics(DesignatedDriverFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(DesignatedDriverFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
