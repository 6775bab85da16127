/*
 * Assigns analytics and a view model factory to a LeaderBoardFragment's public fields; each setter
 * overwrites its field without checking the argument.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.LeaderBoardFragment;

import app.di5.ViewModelFactory;

public final class LeaderBoardFragmentInjector {
  public static void setAnalytics(LeaderBoardFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(LeaderBoardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
