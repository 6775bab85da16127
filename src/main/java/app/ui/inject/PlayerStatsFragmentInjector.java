/*
 * Fills PlayerStatsFragment's analytics and view model factory fields from two static methods.
 * Each is one assignment, and neither relies on the other having run.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PlayerStatsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class PlayerStatsFragmentInjector implements MembersInjector<PlayerStatsFragment> {
  @Override
  public void injectMembers(PlayerStatsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectAnalytics(PlayerStatsFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  /**
   * Overwrites the fragment's factory with the argument exactly as passed.
   */
  public static void injectViewModelFactory(PlayerStatsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
