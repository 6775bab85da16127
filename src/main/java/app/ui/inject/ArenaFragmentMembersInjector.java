/*
 * Fills ArenaFragment's viewModelFactory and analytics fields by plain assignment from two static
 * methods; the MembersInjector instance method is not a working path since it always throws.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ArenaFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ArenaFragmentMembersInjector implements MembersInjector<ArenaFragment> {
  @Override
  public void injectMembers(ArenaFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Stores the given factory without checks; a later call replaces it.
  public static void injectViewModelFactory(ArenaFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ArenaFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
