/*
 * Writes a TimelineFragment's Analytics and ViewModelFactory into its fields from two static
 * methods that work independently of each other. injectMembers throws IllegalStateException, so
 * only the static methods inject anything.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TimelineFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class TimelineFragmentInjector implements MembersInjector<TimelineFragment> {
  @Override
  public void injectMembers(TimelineFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(TimelineFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(TimelineFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
