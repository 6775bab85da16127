/*
 * Assigns analytics, an ImpressionTracking object and a view model factory to a
 * TeamStandingsFragment's public fields; each static setter writes one field and the order of
 * calls does not matter.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.view.fragment.TeamStandingsFragment;

import app.di5.ViewModelFactory;

public final class TeamStandingsFragmentInjector {
  public static void setAnalytics(TeamStandingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores a reference to the given tracker, not a copy, in the impressionTracking field.
   */
  public static void setImpressionTracking(TeamStandingsFragment instance,
      ImpressionTracking impressionTracking) {
    instance.impressionTracking = impressionTracking;
  }

  public static void setViewModelFactory(TeamStandingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
