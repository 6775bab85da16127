/*
 * Writes an ExploreThriveCityFragment's Analytics and ViewModelFactory fields from two static
 * methods. These set different fields, so call order does not matter. injectMembers throws
 * IllegalStateException, which leaves the static methods as the only working way to inject.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ExploreThriveCityFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ExploreThriveCityFragmentInjector implements MembersInjector<ExploreThriveCityFragment> {
  @Override
  public void injectMembers(ExploreThriveCityFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(ExploreThriveCityFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(ExploreThriveCityFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
