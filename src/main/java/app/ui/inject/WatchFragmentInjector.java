/*
 * Gives WatchFragment its view model factory and analytics through two static methods, each
 * assigning one field. They can be called in either order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.WatchFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class WatchFragmentInjector implements MembersInjector<WatchFragment> {
  @Override
  public void injectMembers(WatchFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Overwrites the factory field with the given reference, with no check.
   */
  public static void injectViewModelFactory(WatchFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  public static void injectAnalytics(WatchFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
