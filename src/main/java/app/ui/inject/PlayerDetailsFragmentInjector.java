/*
 * Assigns analytics and a view model factory to a PlayerDetailsFragment's public fields, one per
 * static setter, with no validation.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PlayerDetailsFragment;

import app.di5.ViewModelFactory;

public final class PlayerDetailsFragmentInjector {
  public static void setAnalytics(PlayerDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(PlayerDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
