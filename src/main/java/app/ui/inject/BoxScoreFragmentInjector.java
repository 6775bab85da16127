/*
 * Fills BoxScoreFragment's analytics and view model factory fields from two static methods. Each
 * method is a single assignment with no checks, and the two can run in either order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.BoxScoreFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class BoxScoreFragmentInjector implements MembersInjector<BoxScoreFragment> {
  @Override
  public void injectMembers(BoxScoreFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectAnalytics(BoxScoreFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  /**
   * Replaces whatever factory the fragment held before.
   */
  public static void injectViewModelFactory(BoxScoreFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
