/*
 * Assigns analytics, an ImpressionTracking object and a view model factory to a
 * TeamStatisticsFragment's public fields; the setters are independent and store null as given.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.view.fragment.TeamStatisticsFragment;

import app.di5.ViewModelFactory;

public final class TeamStatisticsFragmentInjector {
  public static void setAnalytics(TeamStatisticsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores a reference to the tracker, not a copy, in the impressionTracking field.
   */
  public static void setImpressionTracking(TeamStatisticsFragment instance,
      ImpressionTracking impressionTracking) {
    instance.impressionTracking = impressionTracking;
  }

  public static void setViewModelFactory(TeamStatisticsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
