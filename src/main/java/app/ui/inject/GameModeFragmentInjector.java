/*
 * Sets GameModeFragment's analytics and view model factory fields from static methods. Each is a
 * single assignment, and neither depends on the other having run first.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.GameModeFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class GameModeFragmentInjector implements MembersInjector<GameModeFragment> {
  @Override
  public void injectMembers(GameModeFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectAnalytics(GameModeFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  /**
   * A later call replaces the factory stored by an earlier one.
   */
  public static void injectViewModelFactory(GameModeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
